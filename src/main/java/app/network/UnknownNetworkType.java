/*
 * Singleton network type named "unknown", whose sub-type name is always null.
 */
package app.network;

public enum UnknownNetworkType implements NetworkType {
    INSTANCE;

    @Override
    public final String getName() {
        return "unknown";
    }

    @Override
    public final String getSubTypeName() {
        return null;
    }
}
