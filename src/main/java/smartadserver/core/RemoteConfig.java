package smartadserver.core;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.webkit.URLUtil;

import config.FieldReporter;
import app.consent3.ConsentInfo;
import log.Logger;
import remote.ConfigurationData;
import remote.ConfigurationListener;
import remote.ConfigurationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RemoteConfig implements ConfigurationListener {

    public static final String logTag = "";

    public boolean enabled = false;
    public boolean loaded = false;
    public Location location = null;
    public String keywords = null;
    public String baseUrl = "https://mobile.smartadserver.com";
    public String alternateBaseUrl = null;
    public int siteId = 0;
    public int networkId = 0;
    public ConfigurationManager listener;
    public HashMap<String, Object> postParameters = new HashMap<String, Object>();
    public HashMap<String, String> getParameters = new HashMap<String, String>();
    public boolean newerSdkAvailable = false;

    @Override
    public void onConfigurationFetchFailed(Exception exception) {

        Logger.getInstance().logError("Unable to fetch remote configuration: " + exception.toString());

        if (!(exception instanceof ConfigurationManager.InvalidConfigurationException)) {
            Logger.getInstance().logDebug(logTag, "configuration fetch failed because of a network error, retrying in 5000ms");

            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    fetchConfiguration(getSiteId());
                }

            }, 5000);
        }
    }

    @Override
    public void onConfigurationReceived(Map<String, Object> configuration, Map<String, Object> violations) {
        applyConfiguration(configuration, violations);
    }

    @Override
    public void onConfigurationUpdated(ConfigurationData arg0) {
        //not used
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof RemoteConfig)) {
            return false;
        }

        RemoteConfig that = (RemoteConfig)o;

        if (enabled != that.enabled) {
            return false;
        }

        if (loaded != that.loaded) {
            return false;
        }

        if (siteId != that.siteId) {
            return false;
        }

        if (networkId != that.networkId) {
            return false;
        }

        if (location != null ? !location.equals(that.location) : that.location != null) {
            return false;
        }

        if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) {
            return false;
        }

        return baseUrl != null ? baseUrl.equals(that.baseUrl) : that.baseUrl == null;
    }

    /**
     * Retriever for the location of the user.
     *
     * @return the location of the user if it has been set. null otherwise.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Initialize the RemoteConfig with its listener and target site ID.
     *
     * @param context the application context.
     * @param siteId the target site ID.
     */
    public synchronized void initialize(Context context, int siteId, ConfigurationManager listener) throws InvalidSiteIdException {

        if (siteId <= 0) {
            throw new InvalidSiteIdException("Invalid siteID: must be > 0.");
        }

        // memorize app context
        AppContextHolder.setContext(context);

        this.siteId = siteId;
        this.listener = listener;

        // fetch remote configuration
        fetchConfiguration(siteId);
    }

    public void fetchConfiguration(int siteId) {
        notifyFetch(siteId, false);
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new Object[]{
                enabled, loaded, location, keywords, baseUrl, siteId, networkId
        });
    }

    public void notifyFetch(int siteId, boolean playOffline) {
        // notify listener

        if (listener != null) {
            listener.fetchConfiguration(siteId, playOffline);
        }

    }

    /**
     * Retriever for additional GET parameters received in the ad server configuration
     *
     * @return the additional GET parameters
     */
    public Map<String, String> getGetParameters() {
        return getParameters;
    }

    /**
     * Retriever for additional POST parameters received in the ad server configuration
     *
     * @return the additional POST parameters
     */
    public Map<String, Object> getPostParameters() {
        return postParameters;
    }

    /**
     * Retriever for the base url to be used by ad to build ad request.The baseUrl is normally provided by the remote configuration
     * and can be overriden by the alternateBaseUrl.
     *
     * @return the alternate base url if one is defined, the base url otherwise
     */
    public String getAdCallBaseUrl() {
        return this.hasAlternateBaseUrl() ? this.alternateBaseUrl : this.baseUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getIabFrameworks() {
        try {
            if (postParameters.containsKey("iabFrameworks")) {
                return ((ArrayList<?>) postParameters.get("iabFrameworks")).toString().replace("[", "").replace("]", "").replace(" ", "");
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public ConsentInfo createAdRequest() {
        if (AppContextHolder.getContext() == null) {
            throw new IllegalStateException("Application context is null and was not initialized");
        }
        return new ConsentInfo(AppContextHolder.getContext(), getKeywords());
    }

    public int getNetworkId() {
        return networkId;
    }

    /**
     * Get the current site ID.
     */
    public int getSiteId() {
        return siteId;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /**
     * Retriever for the enabled configuration state.
     *
     * @return the configuration enabled state
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Boolean flag that checks that there is a local url defined that should be used instead of the base url received by the remote
     * configuration if any.
     *
     * @return true if an alternate base url has been defined. False otherwise
     */
    public boolean hasAlternateBaseUrl() {
        return alternateBaseUrl != null && alternateBaseUrl.length() > 0;
    }

    /**
     * Set the enabled configuration state.
     *
     * @param enabled the configuration enabled state
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Parse a configuration and apply the specific values of the configuration to this object
     */
    public void applyConfiguration(Map<String, Object> content, Map<String, Object> violations) {
        parseConfiguration(content, violations, null, Integer.MAX_VALUE);
    }

    /**
     * Parse a configuration and apply the specific values of the configuration to this object
     *
     * @param content a Json configuration
     *
     * @param validator an optional reporter which will be informed of any invalid field
     *
     * @param version the current sdk version
     */
    public void parseConfiguration(Map<String, Object> content, Map<String, Object> violations, final FieldReporter validator, int version) {

        newerSdkAvailable = false;

        // retrieve and use newerSdkAvailable field
        Object currentField = content.get("latestSDKVersionId");

        if (currentField instanceof Integer && (Integer)currentField > version) {
            // a newer version exists, signal it to the integrator
            newerSdkAvailable = true;
            Log.w("SCSLibrary", "[SmartAdServer] Warning: a newer version of the SDK exists!");
            // fetch possible message given by the integrator
            currentField = content.get("latestSDKMessage");

            if (currentField instanceof String && !((String)currentField).isEmpty()) {
                Log.w("SCSLibrary", "[SmartAdServer] " + (String)currentField);
            }
        }

        // networkId :
        currentField = content.get("networkId");
        if (currentField instanceof Integer && (Integer)currentField > 0) {
            networkId = (Integer)currentField;
        } else if (validator != null) {
            validator.reportInvalidNetworkId();
        }

        currentField = content.get("adCallBaseURL");
        if (currentField instanceof String) {
            String theValue = (String)currentField;
            if (theValue.length() > 0 && URLUtil.isValidUrl(theValue))
                baseUrl = theValue;
        }

        currentField = content.get("adCallAdditionalParameters");

        if (currentField instanceof Map<?,?>) {

            Map<String, Object> dic = (Map<String, Object>)currentField;

            try {
                currentField = dic.get("post");

                if (currentField instanceof Map<?,?>) {
                    postParameters = new HashMap<String, Object>((Map<String, Object>)currentField);
                } else if (validator != null && currentField != null) {
                    validator.reportInvalidAdditionalParameters(FieldReporter.ParameterType.POST);
                }
            } catch (Exception e) {
                if (validator != null) {
                    validator.reportInvalidAdditionalParameters(FieldReporter.ParameterType.POST);
                }
            }

            try {

                currentField = dic.get("get");

                if (currentField instanceof Map<?,?>) {
                    Map<String, ?> getDic = (Map<String, ?>)currentField;
                    boolean hasInvalidValue = false;

                    for (String key : getDic.keySet()) {

                        if (getDic.get(key) instanceof String)
                            getParameters.put(key, (String)getDic.get(key));
                        else hasInvalidValue = true;
                    }

                    if (hasInvalidValue && validator != null) {
                        validator.reportInvalidAdditionalParameters(FieldReporter.ParameterType.GET);
                    }
                } else if (validator != null && currentField != null) {
                    validator.reportInvalidAdditionalParameters(FieldReporter.ParameterType.GET);
                }
            } catch (Exception e) {
                if (validator != null) {
                    validator.reportInvalidAdditionalParameters(FieldReporter.ParameterType.GET);
                }
            }

        } else if (validator != null && currentField != null) {
            validator.reportInvalidAdditionalParameters(null);
        }

        loaded = true;
        Logger.getInstance().logDebug(logTag, "configuration successful updated with networkId=" + networkId + " / baseUrl=" + baseUrl);
    }

    public class InvalidSiteIdException extends RuntimeException {

        public InvalidSiteIdException(String message) {
            super(message);
        }
    }
}
