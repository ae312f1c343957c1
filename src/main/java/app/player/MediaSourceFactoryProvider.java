/*
 * Returns the AudioSink built by PlayerModule.createMediaSourceFactory for a context, passed
 * through Dagger's Preconditions so a null result throws.
 */
package app.player;

import android.content.Context;
import com.google.android.exoplayer2.audio.AudioSink;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MediaSourceFactoryProvider implements Factory {

    public static AudioSink provide(Context context
    ) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createMediaSourceFactory(context));
    }
}
