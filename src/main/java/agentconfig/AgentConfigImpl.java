package agentconfig;

public final class AgentConfigImpl implements AgentConfig {
    private final xg.a_2 auth;
    private final String serverUrl;

    /**
     * auth may be null, as fromServerUrl passes it; getAuthHeader then returns null.
     */
    public AgentConfigImpl(String serverUrl, xg.a_2 auth) {
        this.serverUrl = serverUrl;
        this.auth = auth;
    }

    @Override
    public xg.a_2 getAuthHeader() {
        return this.auth;
    }

    @Override
    public String getServerUrl() {
        return this.serverUrl;
    }
}
