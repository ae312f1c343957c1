package app.player;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AudioModule implements Factory {
    /**
     * The renderer factory is built from these arguments on every call, and whatever Preconditions.checkNotNullFromProvides
     * returns for it is used as the player.
     */
    public static RenderersFactory provideAudioPlayer(Context appContext, AudioSink drmSettings) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createRendererFactory(appContext, drmSettings));
    }
}
