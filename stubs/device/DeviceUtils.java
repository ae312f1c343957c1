// Stand-in for the ad SDK's device helper (DeviceUtils): the Play services advertising id and its limit-tracking flag, null and false where they cannot be read.
package device;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class DeviceUtils {
    public static String readAdvertisingId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isLimitAdTrackingEnabled(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            return false;
        }
    }
}
