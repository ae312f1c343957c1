/*
 * Dagger provider for a TrackerClient, made by handing the event repository to the injected
 * TrackerClient.Factory through ChainProvider.applyCall; a null result throws.
 */
package app.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import tracker.EventRepository;
import tracker.TrackerClient;

public abstract class CallFactory implements Factory {

    public static TrackerClient provideCall(EventRepository repository,
                                            TrackerClient.Factory factory) {
        return Preconditions.checkNotNullFromProvides(
                ChainProvider.INSTANCE.applyCall(repository, factory)
        );
    }
}
