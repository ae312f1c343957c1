/*
 * Builds and wires the pieces of an audio-only ExoPlayer. These are an OkHttp-backed data source
 * factory with 8-second connect and read timeouts, an extractors factory for ADTS, MP3 and MP4,
 * and a DefaultMediaSourceFactory combining the two. A renderers factory yields a single
 * MediaCodecAudioRenderer feeding the AudioSink, and createPlayer builds the player itself. The
 * provider classes call these methods through the shared INSTANCE, and outputs feed later methods:
 * the sink and data source factory come before the renderers and media source factories, which
 * come before createPlayer.
 */
package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.metadata.MetadataOutput;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;

import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import okhttp3.OkHttpClient;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class PlayerModule {

    /**
     * Single shared instance used by every provider class; the module keeps no per-instance state.
     */
    public static final PlayerModule INSTANCE = new PlayerModule();

    /**
     * Builds a DefaultAudioSink using the device's audio capabilities read from the context.
     * Offload mode 0 is the library's disabled mode, so decoded PCM is played rather than
     * offloaded. The sink is handed to createRendererFactory, where the audio renderer writes into
     * it.
     */
    public AudioSink createMediaSourceFactory(Context context) {
        return new DefaultAudioSink.Builder()
                .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
                .setOffloadMode(0)
                .build();
    }

    public DataSource.Factory createDataSourceFactory(Context context) {

        // Each call builds its own OkHttpClient with its own connection pool. Both timeouts are
        // 8000 ms, so a stalled connect or read fails after 8 s rather than OkHttp's 10 s default.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .build();

        // DefaultDataSource handles local schemes such as file and asset itself and hands network
        // URIs to the OkHttp factory.
        return new DefaultDataSource.Factory(context, new OkHttpDataSource.Factory(client));
    }


    /**
     * Assembles the player from the renderers factory and the media source factory, named
     * trackSelectorFactory here. It adds a fresh DefaultTrackSelector, default load control, the
     * process-wide bandwidth meter singleton and an analytics collector on the default clock.
     */
    public ExoPlayer createPlayer(
            Context context,
            RenderersFactory renderersFactory,
            MediaSource.Factory trackSelectorFactory) {

        // Player calls must come from the main looper set here. Noisy-audio handling pauses
        // playback when output becomes noisy, such as headphones being unplugged. Wake mode 2 is
        // the library's network mode, holding wake and Wi-Fi locks during playback. Content type 2
        // and usage 1 are music and media, and the true flag lets the player manage audio focus.
        ExoPlayer player = new ExoPlayer.Builder(
                context,
                renderersFactory,
                trackSelectorFactory,
                new DefaultTrackSelector(context),
                new DefaultLoadControl(),
                DefaultBandwidthMeter.getSingletonInstance(context),
                new DefaultAnalyticsCollector(Clock.DEFAULT)
        ).setLooper(Looper.getMainLooper())
                .setHandleAudioBecomingNoisy(true)
                .setWakeMode(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(2)
                        .setUsage(1)
                        .build(), true
                ).build();

        // The listener is attached only after build() returns, so it is bound to this exact instance.
        player.addListener(new StopOnIdleListener(player));

        return player;
    }

    /**
     * Returns a lambda, so every call builds new extractor instances; extractors keep parsing
     * state, so one set is not shared between media sources.
     */
    public ExtractorsFactory createExtractorsProvider() {
        return () -> createExtractors();
    }

    /**
     * Combines the data source and extractors factories into a DefaultMediaSourceFactory, which
     * createPlayer receives under the name trackSelectorFactory.
     */
    public MediaSource.Factory createTrackSelectorFactory(
            DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory) {
        return new DefaultMediaSourceFactory(
                dataSourceFactory,
                extractorsFactory
        );
    }

    /**
     * Returns a RenderersFactory lambda that captures the context and the AudioSink. ExoPlayer
     * calls it with its handler and listeners, and each call forwards positionally to
     * createRenderers.
     */
    public RenderersFactory createRendererFactory(Context context, AudioSink mediaSourceFactory) {
        return (handler,
                videoRendererEventListener,
                audioRendererEventListener,
                trackSelector,
                subtitleOutput) -> createRenderers(
                context,
                mediaSourceFactory,
                handler,
                videoRendererEventListener,
                audioRendererEventListener,
                trackSelector,
                subtitleOutput
        );
    }


    /**
     * Returns exactly one renderer, an audio renderer using the default codec selector and the
     * given sink, so the player decodes no video, text or metadata tracks. Only the context, sink,
     * handler and audio listener reach it.
     */
    public static Renderer[] createRenderers(
            Context context,
            AudioSink mediaSourceFactory,
            Handler handler,
            VideoRendererEventListener videoListener,
            AudioRendererEventListener audioListener,
            TextOutput trackSelectorFactory,
            MetadataOutput subtitles) {

        return new Renderer[]{
                new MediaCodecAudioRenderer(
                        context,
                        MediaCodecSelector.DEFAULT,
                        handler,
                        audioListener,
                        mediaSourceFactory
                )
        };
    }

    /**
     * A progressive source tries these in array order when sniffing, ADTS first, then MP3, then
     * MP4; a stream none of them recognises fails to load.
     */
    public static Extractor[] createExtractors() {
        return new Extractor[]{
                new AdtsExtractor(),
                new Mp3Extractor(),
                new Mp4Extractor()
        };
    }
}
