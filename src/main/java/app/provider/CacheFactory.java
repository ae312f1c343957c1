package app.provider;

import qx.f_2;
import qx.g_2;

public final class CacheFactory
        implements g_2 {
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideCache() {
        // Every call gets a new cache, because provideCache builds one each time.
        return f_2.d(ProviderModule.bindings.provideCache());
    }
}
