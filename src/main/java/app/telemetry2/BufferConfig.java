/*
 * Holds buffer limits: the batch size is copied from the given configuration's buffer settings,
 * while the maximum buffer size is fixed at 1,048,576 regardless of input.
 */
package app.telemetry2;

import co.elastic.apm.android.sdk.ElasticApmConfiguration;
import co.elastic.apm.android.sdk.configuration.Configuration;

public final class BufferConfig extends Configuration {

    public BufferConfig(ElasticApmConfiguration config) {
        this.batchSize = config.buffer.batchSize;
        this.maxBufferSize = 1048576; // 1 MiB
    }

    public final int maxBufferSize;
    public final int batchSize;

    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
