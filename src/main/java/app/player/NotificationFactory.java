/*
 * Builds the audio notifications: a plain loading notification and a media-style one that mirrors
 * a MediaControllerCompat. The playback notification reads the controller's playback state and
 * metadata, picks pause or play for its first action, and sends every action and the delete intent
 * through MediaButtonReceiver PendingIntents, so taps reach the media session as media button
 * events.
 */
package app.player;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

public final class NotificationFactory {
    public final Context context;

    public NotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * Shows only the loading string and the music note icon, with no actions, metadata or media
     * style.
     */
    public final Notification createLoadingNotification(String channelId) {
        return new NotificationCompat.Builder(this.context, channelId).setContentTitle(this.context.getString(StringIds.audio_loading)).setSmallIcon(DrawableIds.ic_baseline_music_note_24).build();
    }

    /**
     * Action order matters: setShowActionsInCompactView(0, 1) shows play/pause and stop in the
     * compact layout. Visibility 1 is public, and setOnlyAlertOnce keeps rebuilt notifications
     * from alerting again.
     */
    public final Notification createPlaybackNotification(String channelId, MediaControllerCompat mediaController) {
        PlaybackStateCompat state = mediaController.getPlaybackState();
        // Used as the large icon when there is no metadata.
        Bitmap noArt = null;
        // A missing playback state yields null, which counts as not playing, so the play icon and
        // label are shown.
        Integer stateValue = state != null ? Integer.valueOf(state.getState()) : null;
        // 3 is playing, 6 is buffering
        boolean isPlaying = (stateValue != null && stateValue.intValue() == 3) || (stateValue != null && stateValue.intValue() == 6);
        MediaMetadataCompat metadata = mediaController.getMetadata();
        CharSequence title;
        // DISPLAY_TITLE is preferred; if it is absent, TITLE is used, and null metadata leaves the
        // title null.
        if (metadata == null || (title = metadata.getText("android.media.metadata.DISPLAY_TITLE")) == null) {
            title = metadata != null ? metadata.getText("android.media.metadata.TITLE") : null;
        }
        // media button action 1 stops playback, 512 toggles play/pause
        return new NotificationCompat.Builder(this.context, channelId).setSmallIcon(DrawableIds.ic_baseline_music_note_24).setContentTitle(title)
                .setContentText(metadata != null ? metadata.getText("android.media.metadata.DISPLAY_SUBTITLE") : null)
                .setSubText(metadata != null ? metadata.getText("android.media.metadata.DISPLAY_DESCRIPTION") : null)
                .setLargeIcon(metadata != null ? metadata.getBitmap("android.media.metadata.ART") : noArt).setContentIntent(mediaController.getSessionActivity())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 1L)).setVisibility(1).setOnlyAlertOnce(true)
                .addAction(new NotificationCompat.Action(isPlaying ? DrawableIds.ic_baseline_pause_24 : DrawableIds.ic_baseline_play_arrow_24,
                        this.context.getString(isPlaying ? StringIds.audio_action_pause : StringIds.audio_action_play),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 512L)))
                .addAction(new NotificationCompat.Action(DrawableIds.ic_baseline_stop_24, this.context.getString(StringIds.audio_action_stop),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(this.context, 1L)))
                .setStyle(new MediaStyle().setShowActionsInCompactView(0, 1).setMediaSession(mediaController.getSessionToken())).build();
    }
}
