package app.player;

public final class TrackSelectorFactoryProvider implements qx.g_2 {

    /**
     * Both arguments pass unchanged to PlayerModule.INSTANCE.createTrackSelectorFactory.
     */
    public static om.a0_2.a_2 provide(
            gn.l_2.a_2 dataSourceFactory,
            tl.p_2 extractorsFactory
    ) {
        return qx.f_2.d(PlayerModule.INSTANCE.createTrackSelectorFactory(dataSourceFactory, extractorsFactory));
    }
}
