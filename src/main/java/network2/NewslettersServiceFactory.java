package network2;

import be.galtavia.client.service.newsletters.NewslettersService;

import retrofit2.Retrofit;

/**
 * Newsletters service factory for DI.
 */
public final class NewslettersServiceFactory implements qx.g_2 {
    public static NewslettersService provide(final Retrofit retrofit) {
        // Uses the given Retrofit's base URL, so it must be the newsletter one.
        return qx.f_2.d(NetworkModule.instance.provideNewslettersService(retrofit));
    }
}
