// Stand-in for the APM agent's configuration (ElasticApmConfiguration): service name, version, environment and export batch size.
package co.elastic.apm.android.sdk;

public final class ElasticApmConfiguration {

    /** Export buffer settings. */
    public static final class Buffer {
        public final int batchSize;

        public Buffer(int batchSize) {
            this.batchSize = batchSize;
        }
    }

    public final String serviceName;
    public final String serviceVersion;
    public final String deploymentEnvironment;
    public final Buffer buffer;

    private ElasticApmConfiguration(Builder b) {
        this.serviceName = b.serviceName;
        this.serviceVersion = b.serviceVersion;
        this.deploymentEnvironment = b.deploymentEnvironment;
        this.buffer = new Buffer(b.batchSize);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String serviceName;
        private String serviceVersion;
        private String deploymentEnvironment;
        private int batchSize = 64;

        public Builder setServiceName(String v) { serviceName = v; return this; }
        public Builder setServiceVersion(String v) { serviceVersion = v; return this; }
        public Builder setDeploymentEnvironment(String v) { deploymentEnvironment = v; return this; }
        public Builder setBatchSize(int v) {
            if (v <= 0) throw new IllegalArgumentException("batch size must be positive: " + v);
            batchSize = v;
            return this;
        }
        public ElasticApmConfiguration build() { return new ElasticApmConfiguration(this); }
    }
}
