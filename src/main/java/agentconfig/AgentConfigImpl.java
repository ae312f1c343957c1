/*
 * Immutable holder behind the AgentConfig factories. It keeps the URL and auth exactly as passed,
 * with no null checks.
 */
package agentconfig;

public final class AgentConfigImpl implements AgentConfig {
    private final co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration auth;
    private final String serverUrl;

    /**
     * auth may be null when no credentials were supplied.
     */
    public AgentConfigImpl(String serverUrl, co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration auth) {
        this.serverUrl = serverUrl;
        this.auth = auth;
    }

    @Override
    public co.elastic.apm.android.sdk.connectivity.auth.AuthConfiguration getAuthHeader() {
        return this.auth;
    }

    @Override
    public String getServerUrl() {
        return this.serverUrl;
    }
}
