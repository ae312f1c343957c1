// Stand-in for the Gigya (SAP CDC) Android SDK: the SDK configuration held in its container.
package com.gigya.android.sdk;

/** The stand-in's server runs in this process, so the clock offset to it is zero seconds. */
public class Config {
    private Long serverOffset = 0L;

    /** Offset in seconds between the server clock and the device clock. */
    public Long getServerOffset() {
        return serverOffset;
    }
}
