/*
 * Asks PlayerModule to build the ExoPlayer from a context, renderers factory and media source
 * factory, throwing through Dagger's Preconditions if the result is null; each call builds a new
 * player.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlayerProvider implements Factory {

    public static ExoPlayer provide(
            Context context,
            RenderersFactory rendererFactory,
            MediaSource.Factory trackSelectorFactory

    ) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createPlayer(context, rendererFactory, trackSelectorFactory));
    }
}
