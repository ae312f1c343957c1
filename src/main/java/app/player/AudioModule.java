package app.player;

import android.content.Context;

import ml.g4_2;

public final class AudioModule implements qx.g_2 {
    /**
     * The renderer factory is built from these arguments on every call, and whatever qx.f_2.d
     * returns for it is used as the player.
     */
    public static g4_2 provideAudioPlayer(Context appContext, ol.y_2 drmSettings) {
        return qx.f_2.d(PlayerModule.INSTANCE.createRendererFactory(appContext, drmSettings));
    }
}
