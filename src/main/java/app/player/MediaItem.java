/*
 * A playable item with an id and a way to build the PendingIntent that opens its content.
 */
package app.player;

import android.app.PendingIntent;
import android.content.Context;

public interface MediaItem {
    PendingIntent createContentIntent(Context context);

    String getMediaId();
}
