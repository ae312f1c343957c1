package app.player;

import ml.w3_2;

public final class StopOnIdleListener implements w3_2.d_2 {

    public final ml.b0_2 player;

    public StopOnIdleListener(ml.b0_2 player) {
        this.player = player;
    }

    /**
     * Stops the player whenever playbackState equals 2; playWhenReady is ignored.
     */
    @Override
    public void j0(boolean playWhenReady, int playbackState) {
        if (playbackState == 2) {
            player.stop();
        }
    }
}
