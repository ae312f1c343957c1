/*
 * A notification style that builds a platform MediaStyle during apply. On API 34 and later,
 * remote-playback info is applied first. Compact actions and the session token are then added in
 * both branches, and the result is set on the framework builder. The fields are public, so callers
 * fill text, icon and intent directly, while the two setters return this for chaining.
 */
package media.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class MediaNotificationExtender extends NotificationCompat.Style {
    /**
     * null means no compact-view actions are set.
     */
    public int[] compactViewActions = null;
    public CharSequence text;
    public int iconResId;
    public PendingIntent pendingIntent;
    public MediaSessionCompat.Token token;
    /**
     * Only when this is true does API 34+ use text, iconResId and pendingIntent as the
     * remote-playback info.
     */
    public boolean remotePlayback = false;

    public MediaNotificationExtender setCompactViewActions(int... actions) {
        // The varargs array is stored by reference, so a caller's later changes to a passed array
        // are seen by apply.
        compactViewActions = actions;

        return this;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        Notification.Builder b = builder.getBuilder();

        Notification.MediaStyle mediaStyle = MediaStyleHelper.createMediaStyle();

        // UPSIDE_DOWN_CAKE is API 34, where the platform style accepts remote-playback info.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mediaStyle = RemotePlaybackHelper.applyRemotePlayback(mediaStyle, text, iconResId, pendingIntent, remotePlayback);
            mediaStyle = MediaStyleHelper.buildMediaStyle(mediaStyle, compactViewActions, token);
        } else {
            mediaStyle = MediaStyleHelper.buildMediaStyle(mediaStyle, compactViewActions, token);
        }
        MediaStyleHelper.applyStyle(b, mediaStyle);
    }

    @Override
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
        // Returning null supplies no custom view, so the platform MediaStyle set in apply decides
        // the layout.
        return null;
    }

    @Override
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
        return null;
    }

    public MediaNotificationExtender setToken(MediaSessionCompat.Token token) {
        this.token = token;
        return this;
    }
}
