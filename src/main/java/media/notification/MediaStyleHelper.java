/*
 * Static helpers around the platform Notification.MediaStyle. buildMediaStyle adds compact actions
 * and a session token to an existing style, applyStyle sets the style on a builder, and each step
 * returns the same style object.
 */
package media.notification;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaStyleHelper {
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static Notification.MediaStyle buildMediaStyle(Notification.MediaStyle notificationStyle, int[] compactViewActions, MediaSessionCompat.Token token) {
        // A null array or token is skipped, leaving that part of the style unset.
        if (compactViewActions != null) {
            setCompactActions(notificationStyle, compactViewActions);
        }
        if (token != null) {
            // The compat token is unwrapped to the framework MediaSession.Token that the platform
            // style requires.
            setMediaSession(notificationStyle, (MediaSession.Token) token.getToken());
        }
        return notificationStyle;
    }

    public static void setMediaSession(Notification.MediaStyle notificationStyle, MediaSession.Token token) {
        notificationStyle.setMediaSession(token);
    }

    public static void applyStyle(Notification.Builder b, Notification.MediaStyle notificationStyle) {
        b.setStyle(notificationStyle);
    }

    public static void setCompactActions(Notification.MediaStyle notificationStyle, int... actionIndices) {
        notificationStyle.setShowActionsInCompactView(actionIndices);
    }
}
