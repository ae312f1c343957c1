/*
 * Builds MediaInfo values backed by AudioStreamMetadataImpl, plus a variant that takes a bitmask
 * of omitted arguments.
 */
package app.player;

public final class MediaInfoKt {
    // each set bit of the mask makes the matching argument default to null
    public static MediaInfo createMediaInfo$default(String str, String str2, String str3, String str4, int i, Object obj) {
        // Example: mask 5 sets bits 1 and 4, so the title and description become null while the
        // subtitle and artwork URL are kept.
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        if ((i & 4) != 0) {
            str3 = null;
        }
        if ((i & 8) != 0) {
            str4 = null;
        }
        return createMediaInfo(str, str2, str3, str4);
    }

    public static final MediaInfo createMediaInfo(String title, String subTitle, String description, String artworkUri) {
        return new AudioStreamMetadataImpl(title, subTitle, description, artworkUri);
    }
}
