// Stand-in for the ad SDK's own settings (SdkInfo): a fixed version string, a 10 s ad timeout, no extra request or JSON parameters, and the consent read from the SDK's context.
package ads.common;

import java.util.HashMap;
import java.util.Map;

import app.consent3.ConsentInfo;
import smartadserver.core.AppContextHolder;

public final class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "0.0-stand-in";
    }

    public long getAdTimeout() {
        return 10000L;
    }

    public Map<String, String> getAdRequestParams() {
        return new HashMap<>();
    }

    public Map<String, Object> getJsonParams() {
        return new HashMap<>();
    }

    public ConsentInfo getConsentInfo() {
        return new ConsentInfo(AppContextHolder.getContext(), null);
    }
}
