/*
 * Logs through android.util.Log under tags prefixed with "TRuntime.". Each method checks
 * Log.isLoggable first, so a message is formatted only when its level is enabled for that tag.
 */
package logging;

import android.os.Build;
import android.util.Log;

public final class TagLogger {
    public static void logDebug(String tag, String message, Object value) {
        String logTag = createLogTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            // String.format takes value as its only argument, so the message should hold at most
            // one format specifier.
            Log.d(logTag, String.format(message, value));
        }
    }

    /**
     * Passes the whole params array as format arguments, for messages with several specifiers.
     */
    public static void debugVarargs(String tag, String message, Object... params) {
        String logTag = createLogTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(message, params));
        }
    }

    public static void logInfo(String tag, String message, Object value) {
        String logTag = createLogTag(tag);
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format(message, value));
        }
    }

    public static void logWarning(String tag, String message, Object value) {
        String logTag = createLogTag(tag);
        if (Log.isLoggable(logTag, Log.WARN)) {
            Log.w(logTag, String.format(message, value));
        }
    }

    public static void logError(String tag, String message, Throwable exception) {
        String logTag = createLogTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            // The message is logged as given, not formatted, and the exception's stack trace is
            // added by Log.e.
            Log.e(logTag, message, exception);
        }
    }

    public static String createLogTag(String tag) {
        // Before O, Log.isLoggable rejects tags longer than 23 characters, so on those releases
        // the tag is shortened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return buildTag("TRuntime.", tag);
        }
        return "TRuntime." + tag;
    }

    /** Joins both parts, cut to the 23 characters older log tags allow. */
    public static String buildTag(String parentTag, String childTag) {
        String tag = parentTag + childTag;
        // "TRuntime." has 9 characters, so a 15-character child such as "SchedulerConfig" makes 24
        // characters and loses its final "g".
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
