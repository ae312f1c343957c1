// Stand-in for the ad SDK's connectivity helper (ConnectivityUtil): whether the active network of the SDK's context is Wi-Fi or another one.
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import smartadserver.core.AppContextHolder;

public final class ConnectivityUtil {
    public enum ConnectionType {
        NETWORK_CONNECTION_TYPE_WIFI, NETWORK_CONNECTION_TYPE_OTHER
    }

    public static ConnectionType getConnectionType() {
        Context context = AppContextHolder.getContext();
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        NetworkCapabilities capabilities = manager != null ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ? ConnectionType.NETWORK_CONNECTION_TYPE_WIFI : ConnectionType.NETWORK_CONNECTION_TYPE_OTHER;
    }
}
