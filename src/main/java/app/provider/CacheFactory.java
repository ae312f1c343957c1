/*
 * Dagger provider that returns the remote config instance set up by
 * ProviderModule.bindings.provideCache, rejecting null.
 */
package app.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CacheFactory
        implements Factory {
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideCache() {
        return Preconditions.checkNotNullFromProvides(ProviderModule.bindings.provideCache());
    }
}
