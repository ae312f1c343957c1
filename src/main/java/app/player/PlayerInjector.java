package app.player;

import be.galtavia.audioplayer.AudioPlayerFragment;

public interface PlayerInjector {
    /**
     * This is called once per fragment, from HiltFragmentBase.inject during attach.
     */
    void injectPlayer(AudioPlayerFragment audioPlayerFragment);
}
