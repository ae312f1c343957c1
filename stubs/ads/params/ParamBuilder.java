// Stand-in for the ad SDK's event parameters (ParamBuilder): the app, SDK and versions a bidder reports with.
package ads.params;

import java.util.HashMap;
import java.util.Map;

public final class ParamBuilder {
    public static Map<String, String> create(String packageName, String sdkName, String platformVersion, String sdkVersion) {
        Map<String, String> params = new HashMap<>();
        params.put("app", packageName);
        params.put("sdk", sdkName);
        params.put("platformVersion", platformVersion);
        params.put("sdkVersion", sdkVersion);
        return params;
    }
}
