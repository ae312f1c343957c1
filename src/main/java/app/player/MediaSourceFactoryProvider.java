package app.player;

import android.content.Context;

public final class MediaSourceFactoryProvider implements qx.g_2 {

    /**
     * Each call builds a new factory through the shared PlayerModule.INSTANCE.
     */
    public static ol.y_2 provide(Context context
    ) {
        return qx.f_2.d(PlayerModule.INSTANCE.createMediaSourceFactory(context));
    }
}
