/*
 * Network type contract with static factories. unknown, unavailable and wifi return shared enum
 * singletons, while cell builds a new CellNetworkType on each call.
 */
package app.network;

public interface NetworkType {
    String getName();

    String getSubTypeName();

    static NetworkType unknown() {
        return UnknownNetworkType.INSTANCE;
    }

    static NetworkType cell(String str) {
        return new CellNetworkType(str);
    }

    static NetworkType unavailable() {
        return UnavailableNetworkType.INSTANCE;
    }

    static NetworkType wifi() {
        return WifiNetworkType.INSTANCE;
    }
}
