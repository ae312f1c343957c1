package app.player;

import android.content.Context;

import ml.g4_2;

public final class PlayerProvider implements qx.g_2 {

    /**
     * Each call builds a separate player, each with its own StopOnIdleListener attached.
     */
    public static ml.b0_2 provide(
            Context context,
            g4_2 rendererFactory,
            om.a0_2.a_2 trackSelectorFactory

    ) {
        return qx.f_2.d(PlayerModule.INSTANCE.createPlayer(context, rendererFactory, trackSelectorFactory));
    }
}
