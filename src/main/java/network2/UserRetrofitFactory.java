package network2;

import okhttp3.Call;

import retrofit2.Retrofit;

import tw.v_2;

/**
 * Retrofit factory for User service.
 */
public final class UserRetrofitFactory implements qx.g_2 {
    public static Retrofit provide(final Call.Factory factory, final v_2 moshi) {
        // A new Retrofit is built on each call; nothing is kept here.
        return qx.f_2.d(NetworkModule.instance.provideUserRetrofit(factory, moshi));
    }
}
