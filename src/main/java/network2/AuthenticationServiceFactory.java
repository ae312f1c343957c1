/*
 * Static Dagger provider that turns the given Retrofit into an AuthenticationService through the
 * shared NetworkModule, rejecting a null result with NullPointerException.
 */
package network2;

import be.galtavia.client.service.auth.AuthenticationService;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Authentication service factory for DI.
 */
public abstract class AuthenticationServiceFactory implements Factory {
    public static AuthenticationService provide(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideAuthenticationService(retrofit));
    }
}
