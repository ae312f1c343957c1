/*
 * Dagger provider for an ErrorSource created by
 * ComponentActivityPlayerFactory.INSTANCE.createPlayer from a ConfigProvider and the current
 * activity.
 */
package app.provider;

import android.app.Activity;

import config.ConfigProvider;
import config.ErrorSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityCoordinatorFactory
        implements Factory {
    public static ErrorSource provideCoordinator(
            ConfigProvider config,
            Activity activity) {

        // checkNotNullFromProvides throws if the created object is null, because a provided
        // binding must not be null.
        return Preconditions.checkNotNullFromProvides(
                ComponentActivityPlayerFactory
                        .INSTANCE
                        .createPlayer(config, activity)
        );
    }
}
