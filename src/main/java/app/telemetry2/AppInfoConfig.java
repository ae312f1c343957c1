/*
 * Pairs an AppInfoSource with an AppInfo. The name and auth configuration are read from the source
 * on each call, while getConfig returns the AppInfo held since construction.
 */
package app.telemetry2;

import co.elastic.apm.android.sdk.appinfo.AppInfo;
import co.elastic.apm.android.sdk.appinfo.AppInfoSource;
import co.elastic.apm.android.sdk.configuration.Configuration;
import co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration;

public final class AppInfoConfig extends Configuration {

    public final AppInfoSource source;
    public final AppInfo config;

    public AppInfoConfig(AppInfoSource source, AppInfo config) {
        this.source = source;
        this.config = config;
    }

    /**
     * Despite its name, returns the source's auth configuration.
     */
    public AuthConfiguration getInfo() {
        return source.getAuthConfiguration();
    }

    public String getName() {
        return source.getName();
    }

    public AppInfo getConfig() {
        return config;
    }

}
