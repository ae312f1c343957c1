package app.provider;

import qx.f_2;
import qx.g_2;
import tracker.EventRepository;
import tracker.TrackerClient;

public final class CallFactory implements g_2 {

    /**
     * Static entry point; the client comes from ChainProvider.applyCall with these same arguments.
     */
    public static TrackerClient provideCall(EventRepository repository,
                                            TrackerClient.Factory factory) {
        return f_2.d(
                ChainProvider.INSTANCE.applyCall(repository, factory)
        );
    }
}
