// Stand-in for the APM agent's app-info service (AppInfoService): the app's version code, under the name "app-info".
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import co.elastic.apm.android.sdk.internal.services.Service;

public class AppInfoService implements Service {
    private final Context context;

    public AppInfoService(Context context) {
        this.context = context;
    }

    @Override
    public String name() {
        return "app-info";
    }

    @Override
    public void start() {
    }

    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
