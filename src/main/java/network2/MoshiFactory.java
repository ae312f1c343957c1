/*
 * Static Dagger provider for the configured Moshi instance, built by NetworkModule and
 * null-checked.
 */
package network2;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Moshi factory for DI.
 */
public abstract class MoshiFactory implements Factory {
    public static Moshi provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideMoshi());
    }
}
