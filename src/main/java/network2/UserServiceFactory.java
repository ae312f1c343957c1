/*
 * Static Dagger provider that creates a UserService from the given Retrofit via NetworkModule and
 * null-checks it.
 */
package network2;

import be.galtavia.client.service.user.UserService;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * User service factory for DI.
 */
public abstract class UserServiceFactory implements Factory {
    public static UserService provide(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideUserService(retrofit));
    }
}
