package network2;

import be.galtavia.client.service.u2c.U2CService;

import retrofit2.Retrofit;

/**
 * U2C service factory for DI.
 */
public final class U2CServiceFactory implements qx.g_2 {
    public static U2CService provide(final Retrofit retrofit) {
        // Uses the given Retrofit's base URL, so it must be the U2C one.
        return qx.f_2.d(NetworkModule.instance.provideU2CService(retrofit));
    }
}
