/*
 * Holds a named consent with its date and URL, compares and hashes by value over all three fields,
 * and flattens itself into an Android Parcel. writeToParcel writes name, date and url in that
 * order, and ParcelCreator reads them back in the same order, so both must change together.
 */
package be.galtavia.graphik

import android.os.Parcel
import android.os.Parcelable
import be.galtavia.pratik.RtbfDateTime
import java.net.URL

/**
 * Description of the consent
 */
class Consent(
    /**
     * name of the consent
     */
    val name: String,
    /**
     * date of the consent
     */
    val date: RtbfDateTime,
    /**
     * URL of the consent
     */
    val url: URL,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consent) return false
        if (name != other.name) return false
        if (date != other.date) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal consents get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Consent(name=$name, date=$date, url=$url)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeParcelable(date, flags)
        // URL is written as a Serializable, and createFromParcel casts it back to URL.
        out.writeSerializable(url)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Consent> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<Consent> {

        /**
         * The non-null assertions throw if the parcel holds no name or date at that position.
         */
        override fun createFromParcel(parcel: Parcel) = Consent(
            name = parcel.readString()!!,
            date = parcel.readParcelable(Consent::class.java.classLoader)!!,
            url = parcel.readSerializable() as URL,
        )

        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }
}
