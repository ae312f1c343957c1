package app.provider;

import android.app.Activity;

import config.ConfigProvider;
import config.ErrorSource;
import qx.f_2;
import qx.g_2;

public final class ActivityCoordinatorFactory
        implements g_2 {
    /**
     * Delegates to the shared ComponentActivityPlayerFactory; its result is returned typed as
     * ErrorSource.
     */
    public static ErrorSource provideCoordinator(
            ConfigProvider config,
            Activity activity) {

        return f_2.d(
                ComponentActivityPlayerFactory
                        .INSTANCE
                        .createPlayer(config, activity)
        );
    }
}
