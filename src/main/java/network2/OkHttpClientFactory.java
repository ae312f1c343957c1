/*
 * Static Dagger provider for the OkHttpClient. It passes the context (used for the cache file),
 * the application (used for logging) and the headers interceptor to NetworkModule. It throws
 * NullPointerException if the built client is null.
 */
package network2;

import android.app.Application;
import android.content.Context;

import client.interceptor.HeadersInterceptor;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * OkHttp client factory for DI.
 */
public abstract class OkHttpClientFactory implements Factory {
    public static OkHttpClient provide(
            final Context context,
            final Application application,
            final HeadersInterceptor headersInterceptor
    ) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.instance.provideOkHttpClient(
                        context,
                        application,
                        headersInterceptor
                )
        );
    }
}
