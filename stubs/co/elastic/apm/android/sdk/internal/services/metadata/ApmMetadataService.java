// Stand-in for the APM agent's build metadata service (ApmMetadataService): server URL, credentials and service identity, as given.
package co.elastic.apm.android.sdk.internal.services.metadata;

import co.elastic.apm.android.sdk.internal.services.Service;

public final class ApmMetadataService implements Service {

    private final String serverUrl;
    private final String apiKey;
    private final String secretToken;
    private final String serviceName;
    private final String serviceVersion;
    private final String deploymentEnvironment;

    public ApmMetadataService(String serverUrl, String apiKey, String secretToken,
                              String serviceName, String serviceVersion, String deploymentEnvironment) {
        this.serverUrl = serverUrl;
        this.apiKey = apiKey;
        this.secretToken = secretToken;
        this.serviceName = serviceName;
        this.serviceVersion = serviceVersion;
        this.deploymentEnvironment = deploymentEnvironment;
    }

    @Override
    public String name() {
        return "apm-metadata";
    }

    @Override
    public void start() {
    }

    public String getServerUrl() { return serverUrl; }
    public String getApiKey() { return apiKey; }
    public String getSecretToken() { return secretToken; }
    public String getServiceName() { return serviceName; }
    public String getServiceVersion() { return serviceVersion; }
    public String getDeploymentEnvironment() { return deploymentEnvironment; }
}
