// Stand-in for the APM agent's app-info settings: name and version of the app.
package co.elastic.apm.android.sdk.appinfo;

public final class AppInfo {

    public final String name;
    public final String version;

    public AppInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
