package app.player;

import android.content.Context;

public final class DataSourceFactoryProvider implements qx.g_2 {

    /**
     * Each call yields a new factory backed by a newly built HTTP client.
     */
    public static gn.l_2.a_2 provide(Context context
    ) {
        return qx.f_2.d(PlayerModule.INSTANCE.createDataSourceFactory(context));
    }
}
