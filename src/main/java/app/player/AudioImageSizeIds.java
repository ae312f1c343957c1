/*
 * Holds one Android dimension resource id, for the notification image size limit.
 */
package app.player;

public final class AudioImageSizeIds {
    public static int audio_notification_max_image_size = 2131165266;
}
