/*
 * Singleton network type named "wifi", whose sub-type name is always null.
 */
package app.network;

public enum WifiNetworkType implements NetworkType {
    INSTANCE;

    @Override
    public final String getName() {
        return "wifi";
    }

    @Override
    public final String getSubTypeName() {
        return null;
    }
}
