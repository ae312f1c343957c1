package app.player;

public final class ExtractorsProvider implements qx.g_2 {

    /**
     * The returned supplier gives fresh extractor instances every time it is invoked.
     */
    public static tl.p_2 provide(
    ) {
        return qx.f_2.d(PlayerModule.INSTANCE.createExtractorsProvider());
    }
}
