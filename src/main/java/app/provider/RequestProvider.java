/*
 * Singleton with two steps: createRequest makes a fresh FirebaseEventTracker as the base
 * repository on each call, and buildResponse turns a repository into a TrackerClient through the
 * given factory.
 */
package app.provider;

import analytics.FirebaseEventTracker;
import tracker.EventRepository;
import tracker.TrackerClient;

public final class RequestProvider {
    public static final RequestProvider INSTANCE = new RequestProvider();

    public final EventRepository createRequest() {
        return new FirebaseEventTracker();
    }

    public final TrackerClient buildResponse(
            EventRepository request,
            TrackerClient.Factory factory) {
        return factory.createTracker(request);
    }
}
