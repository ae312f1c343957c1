/*
 * Player listener that calls stop on the player it was built with whenever a state change reports
 * idle; PlayerModule attaches one to each player it creates.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class StopOnIdleListener implements Player.Listener {

    public final ExoPlayer player;

    public StopOnIdleListener(ExoPlayer player) {
        this.player = player;
    }

    /**
     * Stops the player whenever playbackState equals Player.STATE_IDLE (1); playWhenReady is ignored.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_IDLE) {
            player.stop();
        }
    }
}
