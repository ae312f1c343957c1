/*
 * Injection contract for MiniAudioPlayerView; HiltFrameLayoutBase casts its generated component to
 * it.
 */
package app.player;

public interface ComponentInjector {
    void injectPlayer(MiniAudioPlayerView miniAudioPlayerView);
}
