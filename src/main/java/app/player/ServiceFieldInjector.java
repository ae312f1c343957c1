/*
 * Static setters that assign each injected dependency to its public field on AudioService: the
 * controller, the metadata source, the ExoPlayer provider and the artwork loader.
 */
package app.player;

import be.galtavia.audioplayer.AudioService;
import be.galtavia.audioplayer.MediaSessionAudioController;
import com.google.android.exoplayer2.ExoPlayer;
import javax.inject.Provider;

public final class ServiceFieldInjector {
    public static void setPlaybackListener(AudioService audioService, MediaSessionAudioController mediaSessionAudioController) {
        audioService.audioController = mediaSessionAudioController;
    }

    public static void setMediaSourceProvider(AudioService audioService, MediaInfoSource mediaInfoSource) {
        audioService.audioStreamMetadataProvider = mediaInfoSource;
    }

    /**
     * Stores the Provider itself, so the service obtains an ExoPlayer when it calls get rather
     * than at injection time.
     */
    public static void setSessionProvider(AudioService audioService, Provider<ExoPlayer> playerProvider) {
        audioService.exoPlayerProvider = playerProvider;
    }

    public static void setArtworkLoader(AudioService audioService, ArtworkLoader artworkLoader) {
        audioService.imageLoader = artworkLoader;
    }
}
