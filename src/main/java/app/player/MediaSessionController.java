package app.player;

import android.app.PendingIntent;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import be.galtavia.audioplayer.PlaybackEvent;
import be.galtavia.audioplayer.PlaybackState;

import kotlin.coroutines.Continuation;

public interface MediaSessionController {
    PendingIntent getContentIntent();

    kotlinx.coroutines.flow.Flow<PlaybackEvent> getEvents();

    StateFlow<MediaInfo> getMediaInfoFlow();

    StateFlow<PlaybackState> getPlayerState();

    /**
     * prepare and waitUntilReady take a continuation and return Object instead of a direct result.
     */
    Object prepare(MediaItem mediaItem, Continuation<? super Unit> continuation);

    void stop();

    Object waitUntilReady(Continuation<? super Unit> continuation);

    void pause();
}
