package network2;

import ex.a_2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Retrofit call factory for DI.
 */
public final class CallFactoryFactory implements qx.g_2 {
    public static Call.Factory provide(final a_2<OkHttpClient> clientProvider) {
        // The client is fetched per request, not during this call.
        return qx.f_2.d(NetworkModule.instance.provideCallFactory(clientProvider));
    }
}
