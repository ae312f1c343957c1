/*
 * Static setter that stores a MediaSessionController in a MiniAudioPlayerView's public
 * audioController field.
 */
package app.player;

public final class ComponentBinder {
    public static void setController(MiniAudioPlayerView miniAudioPlayerView, MediaSessionController mediaSessionController) {
        miniAudioPlayerView.audioController = mediaSessionController;
    }
}
