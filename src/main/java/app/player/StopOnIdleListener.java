package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class StopOnIdleListener implements Player.Listener {

    public final ExoPlayer player;

    public StopOnIdleListener(ExoPlayer player) {
        this.player = player;
    }

    /**
     * Stops the player whenever playbackState equals 2; playWhenReady is ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == 2) {
            player.stop();
        }
    }
}
