/*
 * Returns PlayerModule's OkHttp-backed data source factory for a context; Dagger's Preconditions
 * check makes a null result throw.
 */
package app.player;

import android.content.Context;
import com.google.android.exoplayer2.upstream.DataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DataSourceFactoryProvider implements Factory {

    public static DataSource.Factory provide(Context context
    ) {
        return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.createDataSourceFactory(context));
    }
}
