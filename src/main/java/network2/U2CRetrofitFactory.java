/*
 * Static Dagger provider for the U2C Retrofit: it delegates to the shared NetworkModule and throws
 * NullPointerException on a null result.
 */
package network2;

import okhttp3.Call;

import retrofit2.Retrofit;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Retrofit factory for U2C service.
 */
public abstract class U2CRetrofitFactory implements Factory {
    public static Retrofit provide(final Call.Factory factory, final Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideU2CRetrofit(factory, moshi));
    }
}
