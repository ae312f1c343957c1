/*
 * Configures where the APM agent sends its data and how it authenticates. The static factories
 * pair a server URL with an optional AuthConfiguration inside an AgentConfigImpl. getDefault
 * builds one from the "apm-metadata" service instead.
 */
package agentconfig;

import co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration;
import co.elastic.apm.android.sdk.internal.services.ServiceManager;
import co.elastic.apm.android.sdk.internal.services.metadata.ApmMetadataService;

public interface AgentConfig {
    AuthConfiguration getAuthHeader();

    String getServerUrl();

    /**
     * Passes a null auth, so getAuthHeader on the result returns null and no credentials go with
     * requests.
     */
    public static AgentConfig fromServerUrl(String serverUrl) {
        return new AgentConfigImpl(serverUrl, null);
    }

    public static AgentConfig fromServerUrlAndApiKey(String serverUrl, String apiKey) {
        return new AgentConfigImpl(serverUrl, AuthConfiguration.apiKey(apiKey));
    }

    public static AgentConfig fromServerUrlAndSecretToken(String serverUrl, String secretToken) {
        return new AgentConfigImpl(serverUrl, AuthConfiguration.secretToken(secretToken));
    }

    /**
     * Checks the server URL first, so a missing URL throws before any credential is read. An API
     * key wins over a secret token: with key "k" and token "t" both set, only "k" is used. With
     * neither set, the result has no auth.
     */
    static AgentConfig getDefault() {
        // The cast throws ClassCastException if the service registered under this name is not an
        // ApmMetadataService.
        ApmMetadataService metadata = (ApmMetadataService) ServiceManager.get().getService("apm-metadata");
        String serverUrl = requireServerUrl(metadata);
        String apiKey = metadata.getApiKey();
        String secretToken = metadata.getSecretToken();
        if (apiKey != null) {
            return fromServerUrlAndApiKey(serverUrl, apiKey);
        }
        if (secretToken != null) {
            return fromServerUrlAndSecretToken(serverUrl, secretToken);
        }
        return fromServerUrl(serverUrl);
    }

    /**
     * Turns a null URL into an IllegalArgumentException rather than letting a config with no URL
     * be built.
     */
    static String requireServerUrl(ApmMetadataService metadata) {
        String serverUrl = metadata.getServerUrl();
        if (serverUrl == null) {
            throw new IllegalArgumentException("serverUrl not found. You need to provide it in the Gradle config or set it up manually in the ElasticAgent runtime configuration. More info on: https://www.elastic.co/guide/en/apm/agent/android/current/configuration.html");
        }
        return serverUrl;
    }
}
