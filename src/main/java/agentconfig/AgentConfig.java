package agentconfig;

import bi.d_2;

public interface AgentConfig {
    xg.a_2 getAuthHeader();

    String getServerUrl();

    /**
     * The auth header stays null.
     */
    public static AgentConfig fromServerUrl(String serverUrl) {
        return new AgentConfigImpl(serverUrl, null);
    }

    public static AgentConfig fromServerUrlAndApiKey(String serverUrl, String apiKey) {
        return new AgentConfigImpl(serverUrl, xg.a_2.c(apiKey));
    }

    public static AgentConfig fromServerUrlAndSecretToken(String serverUrl, String secretToken) {
        return new AgentConfigImpl(serverUrl, xg.a_2.a(secretToken));
    }

    /**
     * An API key wins over a secret token when both are set. With neither set, the config has no
     * auth header.
     */
    static AgentConfig getDefault() {
        di.b_2 metadata = (di.b_2) d_2.d().e("apm-metadata");
        // Runs first, so a missing server URL throws before any credentials are read.
        String serverUrl = requireServerUrl(metadata);
        String apiKey = metadata.b();
        String secretToken = metadata.e();
        if (apiKey != null) {
            return fromServerUrlAndApiKey(serverUrl, apiKey);
        }
        if (secretToken != null) {
            return fromServerUrlAndSecretToken(serverUrl, secretToken);
        }
        return fromServerUrl(serverUrl);
    }

    static String requireServerUrl(di.b_2 metadata) {
        String serverUrl = metadata.f();
        if (serverUrl == null) {
            throw new IllegalArgumentException("serverUrl not found. You need to provide it in the Gradle config or set it up manually in the ElasticAgent runtime configuration. More info on: https://www.elastic.co/guide/en/apm/agent/android/current/configuration.html");
        }
        return serverUrl;
    }
}
