package app.provider;

import android.content.Context;

import app.navigation3.SessionController;
import qx.f_2;
import qx.g_2;

public final class ClientFactory implements g_2 {

    /**
     * Static entry point; the client is built by the shared ClientProvider instance.
     */
    public static SessionController provideClient(Context context) {
        return f_2.d(ClientProvider.INSTANCE.createClient(context));
    }
}
