package webview.support;

import androidx.webkit.WebMessagePortCompat;

/**
 * Message data: a string payload together with the ports transferred with it.
 */
public class MessagePayload {
    public final String stringData;
    public final byte[] bytes;
    public final WebMessagePortCompat[] ports;
    public final int type;


    /**
     * Construct MessagePayload with String data.
     * The object will have no array buffer data.
     */
    public MessagePayload(final String stringData,
                   final WebMessagePortCompat[] ports) {
        this.stringData = stringData;
        // String-only payload: bytes stays null and type is fixed at 0, which getStringData
        // checks.
        this.bytes = null;
        this.ports = ports;
        this.type = 0;
    }

    // Type 0 is string data, type 1 is array buffer data.
    public final String typeName(int type) {
        switch (type) {
            case 0:
                return "String";
            case 1:
                return "ArrayBuffer";
            default:
                return "Unknown";
        }
    }

    /**
     * Throws IllegalStateException naming both types when the requested accessor type differs from
     * the stored one. The only constructor sets type 0, so any other requested type throws.
     */
    public final void checkType(int type) {
        if (type != this.type) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + typeName(this.type) + " expected, but got " + typeName(type));
        }
    }

    /**
     * Get string data.
     *
     * @return String data in MessagePayload.
     * @throws IllegalStateException if the payload does not hold string data
     */
    public String getStringData() {
        checkType(0);
        return stringData;
    }

    /**
     * Get transferred ports.
     *
     * @return transferred ports
     */
    public WebMessagePortCompat[] getPorts() {
        return ports;
    }
}
