/*
 * Captures the app's package name, display label and version name once, from `PackageManager`.
 * `getInstance` builds the shared instance lazily on first call, so the context from that call
 * decides the values and later contexts are ignored.
 */
package smartadserver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {

    public static AppInfo instance = null;

    public String packageName;
    public String appName;
    public String appVersion;

    public AppInfo(Context context) {
        packageName = context.getApplicationContext().getPackageName();

        try {
            final PackageManager packageManager = context.getPackageManager();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Reading the label and the version each has its own try, so a failure in one still
            // leaves the other filled.
            appName = (String)packageManager.getApplicationLabel(applicationInfo);
        }
        catch (final PackageManager.NameNotFoundException exception) {
            // The placeholder replaces the label when the package lookup fails.
            appName = "(unknown)";
        }

        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
        }
        catch (final PackageManager.NameNotFoundException exception) {
            appVersion = "(unknown)";
        }
    }

    public static synchronized AppInfo getInstance(Context context) {

        // Synchronization on the class keeps two first callers from building separate instances.
        if (instance == null) {
            instance = new AppInfo(context);
        }

        return instance;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPackageName2() {
        return packageName;
    }
}
