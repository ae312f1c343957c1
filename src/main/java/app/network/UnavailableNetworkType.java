/*
 * Singleton network type named "unavailable", whose sub-type name is always null.
 */
package app.network;

public enum UnavailableNetworkType implements NetworkType {
    INSTANCE;

    @Override
    public final String getName() {
        return "unavailable";
    }

    @Override
    public final String getSubTypeName() {
        return null;
    }
}
