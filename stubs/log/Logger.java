// Stand-in for the ad SDK's logger (Logger): debug, info, warning and error lines to Android's log.
package log;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public void logInfo(String message) {
        Log.i("ads", message);
    }

    public void logError(String message) {
        Log.e("ads", message);
    }

    public void logWarning(String message) {
        Log.w("ads", message);
    }
}
