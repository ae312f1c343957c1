// Stand-in for the ad SDK's application holder (AppContextHolder): the context it was given and a main-thread handler.
package smartadserver.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value != null ? value.getApplicationContext() : null;
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
