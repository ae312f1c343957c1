/*
 * Stateless singleton with two wiring steps: wrap an EventRepository using a tracker factory, and
 * build a TrackerClient from a repository. Both delegate straight to the factory passed in and
 * return whatever it creates.
 */
package app.provider;

import analytics.ScreenEventTracker;
import tracker.EventRepository;
import tracker.TrackerClient;

public final class ChainProvider {
    public static final ChainProvider INSTANCE = new ChainProvider();

    public final EventRepository applyInterceptor(
            EventRepository repository,
            ScreenEventTracker.EventTrackerFactory factory) {

        return factory.create(repository);
    }

    public final TrackerClient applyCall(
            EventRepository repository,
            TrackerClient.Factory factory) {

        return factory.createTracker(repository);
    }
}
