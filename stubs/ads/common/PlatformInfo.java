// Stand-in for the ad SDK's platform information (PlatformInfo): the Android version and API level the SDK runs on.
package ads.common;

import android.os.Build;

public final class PlatformInfo {
    private static final PlatformInfo INSTANCE = new PlatformInfo();

    public static PlatformInfo getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getRevision() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
