package app.player;

public interface MediaInfoSource {
    /**
     * This is called with the item being played, and the result carries MediaInfo values for it.
     */
    b00.g_2<MediaInfo> loadMediaInfo(MediaItem mediaItem);
}
