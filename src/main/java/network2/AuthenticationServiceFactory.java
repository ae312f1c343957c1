package network2;

import be.galtavia.client.service.auth.AuthenticationService;

import retrofit2.Retrofit;

/**
 * Authentication service factory for DI.
 */
public final class AuthenticationServiceFactory implements qx.g_2 {
    public static AuthenticationService provide(final Retrofit retrofit) {
        // Uses the given Retrofit's base URL, so it must be the auth one.
        return qx.f_2.d(NetworkModule.instance.provideAuthenticationService(retrofit));
    }
}
