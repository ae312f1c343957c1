// Stand-in for the Smart AdServer display SDK: the shared SDK configuration (site id, logging).
package com.smartadserver.android.library.util;

import android.content.Context;

/**
 * One shared instance. Members keep the names the app's code calls them by:
 * z() = the shared instance, r() = is configured, x(context, siteId) = configure,
 * u(enabled) = logging on/off.
 */
public final class SASConfiguration {
    private static final SASConfiguration SHARED = new SASConfiguration();

    private Context context;
    private long siteId;
    private boolean configured;
    private boolean loggingEnabled;

    private SASConfiguration() {
    }

    public static SASConfiguration z() {
        return SHARED;
    }

    public synchronized boolean r() {
        return configured;
    }

    public synchronized void x(Context context, int siteId) {
        if (siteId <= 0) {
            throw new IllegalArgumentException("Invalid site id " + siteId);
        }
        this.context = context.getApplicationContext();
        this.siteId = siteId;
        this.configured = true;
    }

    public synchronized void u(boolean enabled) {
        loggingEnabled = enabled;
    }

    public synchronized long siteId() {
        return siteId;
    }

    public synchronized boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public synchronized Context context() {
        return context;
    }

    /** For tests: back to unconfigured. */
    public synchronized void reset() {
        context = null;
        siteId = 0;
        configured = false;
        loggingEnabled = false;
    }
}
