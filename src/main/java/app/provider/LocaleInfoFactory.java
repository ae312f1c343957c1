/*
 * Dagger provider for the fixed locale list from ProviderModule.bindings.provideLocaleInfo, with a
 * non-null check on the result.
 */
package app.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleInfoFactory
        implements Factory {
    public static LocaleListCompat provideLocaleInfo() {
        return Preconditions.checkNotNullFromProvides(ProviderModule.bindings.provideLocaleInfo());
    }
}
