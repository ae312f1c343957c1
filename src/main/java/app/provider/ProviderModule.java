package app.provider;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public interface ProviderModule {

    final class Bindings {
        public static final Bindings INSTANCE = new Bindings();

        /**
         * The locale is always French for Belgium, whatever the device locale is.
         */
        public final LocaleListCompat provideLocaleInfo() {
            return LocaleListCompat.create(new Locale.Builder()
                    .setLanguage("fr")
                    .setRegion("BE")
                    .build());
        }

        /**
         * Builds a new cache on each call and applies its settings before returning it.
         */
        public final zs.i_2 provideCache() {
            zs.i_2 cache = zs.i_2.k();

            cache.u(
                    new zs.o_2.b_2()
                            .d(5L)
                            .e(0L)
                            .c()
            );
            return cache;
        }

    }

    /**
     * Interface fields are implicitly public static final, so this is one shared Bindings.
     */
    Bindings bindings = ProviderModule.Bindings.INSTANCE;
}
