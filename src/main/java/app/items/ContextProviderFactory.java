/*
 * Static provider that supplies a preferences DataStore for a Context, obtained from
 * PushNotificationsDataStore.Companion. Dagger's null check makes it throw rather than return
 * null.
 */
package app.items;

import android.content.Context;

import dagger.internal.Factory;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Preconditions;

public abstract class ContextProviderFactory implements Factory {
    public static DataStore<Preferences> createProvider(Context context) {
        // Each call delegates to PushNotificationsDataStore with the given context.
        return Preconditions.checkNotNullFromProvides(PushNotificationsDataStore.Companion.invoke(context));
    }
}
