/*
 * Parcelable enum of feature names. Each constant is parceled as its name() string and restored
 * through CREATOR with valueOf. getEntries exposes a Kotlin EnumEntries list built from values().
 */
package be.galtavia.graph.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Features implements android.os.Parcelable, java.io.Serializable {

    Settings, NewsFeed, Search, Newsletters, MyProfile, Archive, Meteo;

    private static final EnumEntries<Features> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final android.os.Parcelable.Creator<Features> CREATOR = new FeaturesCreator();

    Features() {
    }

    public static kotlin.enums.EnumEntries<be.galtavia.graph.entities.Features> getEntries() {
        return $ENTRIES;
    }

    @java.lang.Override()
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @java.lang.Override()
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Only the name is written, so a parcel holding a renamed or removed constant makes
        // valueOf throw IllegalArgumentException on read.
        dest.writeString(name());
    }

    public static final class FeaturesCreator implements android.os.Parcelable.Creator<be.galtavia.graph.entities.Features> {


        @java.lang.Override()
        public final be.galtavia.graph.entities.Features createFromParcel(android.os.Parcel parcel) {
            // A null string read from the parcel makes valueOf throw NullPointerException.
            return be.galtavia.graph.entities.Features.valueOf(parcel.readString());
        }

        @java.lang.Override()
        public final be.galtavia.graph.entities.Features[] newArray(int size) {
            return new be.galtavia.graph.entities.Features[size];
        }
    }
}
