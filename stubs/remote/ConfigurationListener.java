// Stand-in for the ad SDK's remote configuration listener (ConfigurationListener): told when a fetch fails, arrives or is updated.
package remote;

import java.util.Map;

public interface ConfigurationListener {
    void onConfigurationFetchFailed(Exception exception);

    void onConfigurationReceived(Map<String, Object> configuration, Map<String, Object> violations);

    void onConfigurationUpdated(ConfigurationData data);
}
