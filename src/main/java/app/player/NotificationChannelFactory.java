/*
 * Thin wrapper around the NotificationChannel constructor, which the platform offers from API 26
 * onward.
 */
package app.player;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
