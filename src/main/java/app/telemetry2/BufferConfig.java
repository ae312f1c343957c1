package app.telemetry2;

import pg.j_2;

public final class BufferConfig extends ih.a_2 {

    public BufferConfig(j_2 config) {
        this.batchSize = config.h.b;
        // Fixed at 1024 × 1024 bytes, whatever the config holds; only batchSize comes from config.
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
