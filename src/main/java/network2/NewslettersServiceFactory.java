/*
 * Static Dagger provider that creates a NewslettersService from the given Retrofit through
 * NetworkModule, rejecting a null result.
 */
package network2;

import be.galtavia.client.service.newsletters.NewslettersService;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Newsletters service factory for DI.
 */
public abstract class NewslettersServiceFactory implements Factory {
    /**
     * Static Dagger provider that builds a NewslettersService from the given Retrofit via
     * NetworkModule and rejects a null result.
     */
    public static NewslettersService provide(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideNewslettersService(retrofit));
    }
}
