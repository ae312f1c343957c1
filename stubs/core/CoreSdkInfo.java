// Stand-in for the ad SDK's core library information (CoreSdkInfo): a fixed revision.
package core;

public final class CoreSdkInfo {
    private static final CoreSdkInfo INSTANCE = new CoreSdkInfo();

    public static CoreSdkInfo getInstance() {
        return INSTANCE;
    }

    public String getRevision() {
        return "0-stand-in";
    }
}
