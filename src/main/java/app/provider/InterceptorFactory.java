/*
 * Dagger provider that passes the base EventRepository through ChainProvider.applyInterceptor, so
 * the injected tracker factory can return a wrapping repository; a null result throws.
 */
package app.provider;

import analytics.ScreenEventTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import tracker.EventRepository;

public abstract class InterceptorFactory implements Factory {

    public static EventRepository provideInterceptor(EventRepository repository,
                                                     ScreenEventTracker.EventTrackerFactory factory) {
        return Preconditions.checkNotNullFromProvides(
                ChainProvider.INSTANCE.applyInterceptor(repository, factory)
        );
    }
}
