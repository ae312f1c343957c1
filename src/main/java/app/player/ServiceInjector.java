/*
 * Injection contract for AudioService; HiltViewModelBase casts its generated component to it.
 */
package app.player;

import be.galtavia.audioplayer.AudioService;

public interface ServiceInjector {
    void inject(AudioService audioService);
}
