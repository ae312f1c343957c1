// Stand-in for the APM agent's app-info source: the app's name and its server credentials.
package co.elastic.apm.android.sdk.appinfo;

import co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration;

public interface AppInfoSource {
    AuthConfiguration getAuthConfiguration();

    String getName();
}
