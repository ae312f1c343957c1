/*
 * Static Dagger provider that creates a U2CService from the given Retrofit via NetworkModule and
 * null-checks it.
 */
package network2;

import be.galtavia.client.service.u2c.U2CService;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * U2C service factory for DI.
 */
public abstract class U2CServiceFactory implements Factory {
    public static U2CService provide(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideU2CService(retrofit));
    }
}
