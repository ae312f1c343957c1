/*
 * Builds a new SessionController on every call: a tracker implementation made from the context and
 * two fixed strings.
 */
package app.provider;

import android.content.Context;

import app.navigation3.ChartbeatTracker;
import app.navigation3.SessionController;

public final class ClientProvider {
    public static final ClientProvider INSTANCE = new ClientProvider();

    public final SessionController createClient(Context context) {
        return new ChartbeatTracker(context, "YOUR_ACCOUNT_ID", "broadcaster.example");
    }
}
