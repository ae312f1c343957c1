/*
 * Supplies a Flow that can emit MediaInfo values for a given MediaItem.
 */
package app.player;

public interface MediaInfoSource {
    kotlinx.coroutines.flow.Flow<MediaInfo> loadMediaInfo(MediaItem mediaItem);
}
