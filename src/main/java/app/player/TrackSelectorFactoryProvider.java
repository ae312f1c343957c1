/*
 * Passes a data source factory and an extractors factory to PlayerModule and returns the resulting
 * media source factory, which PlayerProvider takes as its trackSelectorFactory; Preconditions
 * rejects null.
 */
package app.player;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TrackSelectorFactoryProvider implements Factory {

    public static MediaSource.Factory provide(
            DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory
    ) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createTrackSelectorFactory(dataSourceFactory, extractorsFactory));
    }
}
