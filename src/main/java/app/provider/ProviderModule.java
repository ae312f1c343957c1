/*
 * Holds the plain bindings that the provider factories call: a fixed French (Belgium) locale list
 * and the app's remote config instance. The interface field bindings points at the single Bindings
 * instance.
 */
package app.provider;

import androidx.core.os.LocaleListCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.Locale;

public interface ProviderModule {

    final class Bindings {
        public static final Bindings INSTANCE = new Bindings();

        public final LocaleListCompat provideLocaleInfo() {
            return LocaleListCompat.create(new Locale.Builder()
                    .setLanguage("fr")
                    .setRegion("BE")
                    .build());
        }

        /**
         * Uses the shared default instance and applies its settings asynchronously without
         * waiting; a minimum fetch interval of 0 lets every fetch go to the server, and each fetch
         * times out after 5 seconds.
         */
        public final FirebaseRemoteConfig provideCache() {
            FirebaseRemoteConfig cache = FirebaseRemoteConfig.getInstance();

            cache.setConfigSettingsAsync(
                    new FirebaseRemoteConfigSettings.Builder()
                            .setFetchTimeoutInSeconds(5L)
                            .setMinimumFetchIntervalInSeconds(0L)
                            .build()
            );
            return cache;
        }

    }

    Bindings bindings = ProviderModule.Bindings.INSTANCE;
}
