/*
 * Dagger provider for the base EventRepository, a new instance from RequestProvider.createRequest,
 * checked for null.
 */
package app.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import tracker.EventRepository;

public abstract class RequestCreator
        implements Factory {
    public static EventRepository provideRequest() {
        return Preconditions.checkNotNullFromProvides(
                RequestProvider.INSTANCE.createRequest()
        );
    }
}
