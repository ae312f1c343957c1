package network2;

import be.galtavia.client.service.user.UserService;

import retrofit2.Retrofit;

/**
 * User service factory for DI.
 */
public final class UserServiceFactory implements qx.g_2 {
    public static UserService provide(final Retrofit retrofit) {
        // Uses the given Retrofit's base URL, so it must be the user one.
        return qx.f_2.d(NetworkModule.instance.provideUserService(retrofit));
    }
}
