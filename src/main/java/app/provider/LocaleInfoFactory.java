package app.provider;

import qx.f_2;
import qx.g_2;

public final class LocaleInfoFactory
        implements g_2 {
    public static h4.i_2 provideLocaleInfo() {
        // Reads the locale through the shared ProviderModule bindings, so it is always the fixed
        // one.
        return f_2.d(ProviderModule.bindings.provideLocaleInfo());
    }
}
