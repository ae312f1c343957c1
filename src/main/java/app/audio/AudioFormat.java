package app.audio;

import jt.c_2;

public enum AudioFormat {
    @c_2("MP3") Mp3("mp3"),
    @c_2("AAC") Aac("aac");

    /**
     * Built once from values(); getEntries always returns this same instance rather than a new
     * list.
     */
    private static final hz.a_2 $ENTRIES = hz.b_2.a(values());
    private final String format;

    AudioFormat(String format) {
        this.format = format;
    }

    public static hz.a_2<AudioFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getFormat() {
        return format;
    }
}
