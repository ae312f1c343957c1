/*
 * Holds service name, version and environment taken from an ElasticApmConfiguration; each getter
 * falls back to the registered "apm-metadata" service when the configured value is null.
 */
package app.telemetry2;

import co.elastic.apm.android.sdk.ElasticApmConfiguration;
import co.elastic.apm.android.sdk.configuration.Configuration;
import co.elastic.apm.android.sdk.internal.services.ServiceManager;
import co.elastic.apm.android.sdk.internal.services.metadata.ApmMetadataService;

public final class ApmMetadataConfig extends Configuration {

    /**
     * Looked up when the object is built, before the constructor body runs, so the service must
     * already be registered with ServiceManager; the cast throws if another type sits under that
     * name.
     */
    public final ApmMetadataService fixed = (ApmMetadataService) ServiceManager.get().getService("apm-metadata");

    public ApmMetadataConfig(ElasticApmConfiguration config) {
        serviceName = config.serviceName;
        serviceVersion = config.serviceVersion;
        environment = config.deploymentEnvironment;
    }

    public final String serviceName;
    public final String serviceVersion;
    public final String environment;

    public String getEnvironment() {
        // Example: with deploymentEnvironment null, the value comes from the metadata service; an
        // empty string is kept as is.
        return environment == null ? fixed.getDeploymentEnvironment() : environment;
    }

    public String getServiceName() {
        return serviceName == null ? fixed.getServiceName() : serviceName;
    }

    public String getServiceVersion() {
        return serviceVersion == null ? fixed.getServiceVersion() : serviceVersion;
    }
}
