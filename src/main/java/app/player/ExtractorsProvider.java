/*
 * Returns PlayerModule's extractors factory through Dagger's Preconditions null check; it takes no
 * arguments and holds no state.
 */
package app.player;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExtractorsProvider implements Factory {

    public static ExtractorsFactory provide(
    ) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createExtractorsProvider());
    }
}
