package app.provider;

import qx.f_2;
import qx.g_2;
import tracker.EventRepository;

public final class RequestCreator
        implements g_2 {
    /**
     * Each call yields a fresh repository, since createRequest never reuses one.
     */
    public static EventRepository provideRequest() {
        return f_2.d(
                RequestProvider.INSTANCE.createRequest()
        );
    }
}
