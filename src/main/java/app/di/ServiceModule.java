package app.di;

import android.content.Context;

import app.settings2.SettingsStore;

import qx.f_2;
import qx.g_2;

public final class ServiceModule implements g_2 {
    /**
     * Static, so callers need no ServiceModule instance. This method keeps no state of its own, so
     * every call goes to SettingsModule.
     */
    public static SettingsStore provideSettingsStore(Context context) {
        return f_2.d(SettingsModule.INSTANCE.provideSettingsStore(context));
    }
}
