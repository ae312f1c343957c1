package app.player;

import be.galtavia.audioplayer.AudioPlayerFragment;

public final class PlayerCallbackInjectorKt {
    /**
     * This writes the fragment's public field directly and replaces any controller already there.
     */
    public static void setPlayerCallback(AudioPlayerFragment audioPlayerFragment, MediaSessionController mediaSessionController) {
        audioPlayerFragment.audioController = mediaSessionController;
    }
}
