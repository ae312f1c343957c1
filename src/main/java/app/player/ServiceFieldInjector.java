package app.player;

import be.galtavia.audioplayer.AudioService;
import be.galtavia.audioplayer.MediaSessionAudioController;

/**
 * Each setter overwrites the matching public field of the service.
 */
public final class ServiceFieldInjector {
    public static void setPlaybackListener(AudioService audioService, MediaSessionAudioController mediaSessionAudioController) {
        audioService.audioController = mediaSessionAudioController;
    }

    public static void setMediaSourceProvider(AudioService audioService, MediaInfoSource mediaInfoSource) {
        audioService.audioStreamMetadataProvider = mediaInfoSource;
    }

    /**
     * A provider is stored instead of a player, so the player is obtained only when the service
     * asks for it.
     */
    public static void setSessionProvider(AudioService audioService, zy.a_2<ml.b0_2> playerProvider) {
        audioService.exoPlayerProvider = playerProvider;
    }

    public static void setArtworkLoader(AudioService audioService, ArtworkLoader artworkLoader) {
        audioService.imageLoader = artworkLoader;
    }
}
