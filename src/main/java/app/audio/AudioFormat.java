/*
 * Lists two audio formats. Gson reads and writes each constant by its SerializedName string (for
 * example "MP3"), while getFormat returns the string passed to the constructor (for example
 * "mp3").
 */
package app.audio;

import com.google.gson.annotations.SerializedName;

public enum AudioFormat {
    @SerializedName("MP3") Mp3("mp3"),
    @SerializedName("AAC") Aac("aac");

    /**
     * Built once from values() when the class loads; getEntries hands back this same list on every
     * call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String format;

    AudioFormat(String format) {
        this.format = format;
    }

    public static kotlin.enums.EnumEntries<AudioFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return format;
    }
}
