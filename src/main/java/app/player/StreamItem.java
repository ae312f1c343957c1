/*
 * A MediaItem that also exposes a title and stream statistics.
 */
package app.player;

import be.galtavia.client.entity.media.GemiusStreamStats;

public interface StreamItem extends MediaItem {
    GemiusStreamStats getStreamStats();

    String getTitle();
}
