// Stand-in for the ad SDK's remote configuration manager (ConfigurationManager): asked to fetch a site's configuration; the stand-in fetches nothing and keeps the last site asked for.
package remote;

public class ConfigurationManager {
    public int lastSiteId = -1;

    public void fetchConfiguration(int siteId, boolean playOffline) {
        lastSiteId = siteId;
    }

    public static class InvalidConfigurationException extends Exception {
        public InvalidConfigurationException(String message) {
            super(message);
        }
    }
}
