package app.provider;

import analytics.ScreenEventTracker;
import qx.f_2;
import qx.g_2;
import tracker.EventRepository;

public final class InterceptorFactory implements g_2 {

    /**
     * Static entry point; the returned repository is whatever the tracker factory builds around
     * the input.
     */
    public static EventRepository provideInterceptor(EventRepository repository,
                                                     ScreenEventTracker.EventTrackerFactory factory) {
        return f_2.d(
                ChainProvider.INSTANCE.applyInterceptor(repository, factory)
        );
    }
}
