package app.items;

import android.content.Context;

import qx.g_2;

import app.datastore2.f_2;

import z4.d_2;

public final class ContextProviderFactory implements g_2 {
    public static f_2<d_2> createProvider(Context context) {
        // Each call delegates to PushNotificationsDataStore.factory with the given context.
        return qx.f_2.d(PushNotificationsDataStore.factory.provideDataStore(context));
    }
}
