/*
 * Static Dagger provider for the Call.Factory that lazily wraps the OkHttpClient; it delegates to
 * NetworkModule and rejects a null result.
 */
package network2;

import dagger.Lazy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Retrofit call factory for DI.
 */
public abstract class CallFactoryFactory implements Factory {
    public static Call.Factory provide(final Lazy<OkHttpClient> clientProvider) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideCallFactory(clientProvider));
    }
}
