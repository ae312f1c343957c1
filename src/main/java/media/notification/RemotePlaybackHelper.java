/*
 * Adds remote-playback device info to a media style, but only when the flag is true, and returns
 * the same style.
 */
package media.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

public class RemotePlaybackHelper {
    @SuppressLint({"MissingPermission"})
    public static Notification.MediaStyle applyRemotePlayback(Notification.MediaStyle notificationStyle, CharSequence deviceName, int iconResId, PendingIntent intent, Boolean getRemotePlayback) {
        // Unboxing a null Boolean would throw NullPointerException. The extender passes an
        // autoboxed primitive, so it is never null there.
        if (getRemotePlayback.booleanValue()) {
            notificationStyle.setRemotePlaybackInfo(deviceName, iconResId, intent);
        }
        return notificationStyle;
    }
}
