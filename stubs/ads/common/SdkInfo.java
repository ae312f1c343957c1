// Stand-in for the ad SDK's own version (SdkInfo): a fixed version string.
package ads.common;

public final class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "0.0-stand-in";
    }
}
