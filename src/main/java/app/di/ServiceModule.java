/*
 * Supplies a SettingsStore by delegating to SettingsModule.INSTANCE and, through Dagger's provides
 * check, throws if that provider returns null.
 */
package app.di;

import android.content.Context;

import app.settings2.SettingsStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ServiceModule implements Factory {
    public static SettingsStore provideSettingsStore(Context context) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsStore(context));
    }
}
