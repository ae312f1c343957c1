package app.provider;

import qx.f_2;
import qx.g_2;
import tracker.EventRepository;
import tracker.TrackerClient;

public final class RequestFactory
        implements g_2 {
    /**
     * Static entry point that routes through the shared RequestProvider instance before f_2.d.
     */
    public static TrackerClient provideResponse(
            EventRepository request,
            TrackerClient.Factory factory) {

        return f_2.d(
                RequestProvider.INSTANCE.buildResponse(request, factory)
        );
    }
}
