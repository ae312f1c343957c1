package app.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import tracker.EventRepository;
import tracker.TrackerClient;

public abstract class RequestFactory
        implements Factory {
    /**
     * Static entry point that routes through the shared RequestProvider instance before Preconditions.checkNotNullFromProvides.
     */
    public static TrackerClient provideResponse(
            EventRepository request,
            TrackerClient.Factory factory) {

        return Preconditions.checkNotNullFromProvides(
                RequestProvider.INSTANCE.buildResponse(request, factory)
        );
    }
}
