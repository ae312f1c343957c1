/*
 * Cellular network type: getName is always "cell", and getSubTypeName returns whatever string was
 * given, null included.
 */
package app.network;

public final class CellNetworkType implements NetworkType {
    public final String subTypeName;

    public CellNetworkType(String str) {
        this.subTypeName = str;
    }

    @Override
    public final String getName() {
        return "cell";
    }

    @Override
    public final String getSubTypeName() {
        return this.subTypeName;
    }
}
