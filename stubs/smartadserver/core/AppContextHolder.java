// Stand-in for the ad SDK's application holder (AppContextHolder): the context it was given, a main-thread handler and one shared HTTP client.
package smartadserver.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public final class AppContextHolder {
    private static Context context;
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value != null ? value.getApplicationContext() : null;
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static OkHttpClient getHttpClient() {
        return HTTP_CLIENT;
    }
}
