package app.telemetry2;

import pg.j_2;

public final class ApmMetadataConfig extends ih.a_2 {

    /**
     * Looked up once at construction and cast; an object of another type registered under
     * "apm-metadata" throws ClassCastException.
     */
    public final di.b_2 fixed = (di.b_2) bi.d_2.d().e("apm-metadata");

    public ApmMetadataConfig(j_2 config) {
        serviceName = config.c;
        serviceVersion = config.d;
        environment = config.e;
    }

    public final String serviceName;
    public final String serviceVersion;
    public final String environment;

    public String getEnvironment() {
        // Each getter prefers the config value and uses fixed only when that value is null.
        return environment == null ? fixed.d() : environment;
    }

    public String getServiceName() {
        return serviceName == null ? fixed.g() : serviceName;
    }

    public String getServiceVersion() {
        return serviceVersion == null ? fixed.h() : serviceVersion;
    }
}
