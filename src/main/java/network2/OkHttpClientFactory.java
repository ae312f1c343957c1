package network2;

import android.app.Application;
import android.content.Context;

import client.interceptor.HeadersInterceptor;

import okhttp3.OkHttpClient;

/**
 * OkHttp client factory for DI.
 */
public final class OkHttpClientFactory implements qx.g_2 {
    public static OkHttpClient provide(
            final Context context,
            final Application application,
            final HeadersInterceptor headersInterceptor
    ) {
        // Each call builds a new OkHttpClient and Cache over the same okhttp-cache file; the
        // arguments pass through unchanged to NetworkModule.
        return qx.f_2.d(
                NetworkModule.instance.provideOkHttpClient(
                        context,
                        application,
                        headersInterceptor
                )
        );
    }
}
