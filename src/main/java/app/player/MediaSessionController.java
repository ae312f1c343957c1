package app.player;

import android.app.PendingIntent;

import az.d0_2;

import b00.l0_2;

import be.galtavia.audioplayer.PlaybackEvent;
import be.galtavia.audioplayer.PlaybackState;

import ez.d_2;

public interface MediaSessionController {
    PendingIntent getContentIntent();

    b00.g_2<PlaybackEvent> getEvents();

    l0_2<MediaInfo> getMediaInfoFlow();

    l0_2<PlaybackState> getPlayerState();

    /**
     * prepare and waitUntilReady take a continuation and return Object instead of a direct result.
     */
    Object prepare(MediaItem mediaItem, d_2<? super d0_2> continuation);

    void stop();

    Object waitUntilReady(d_2<? super d0_2> continuation);

    void pause();
}
