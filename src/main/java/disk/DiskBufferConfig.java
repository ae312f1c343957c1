/*
 * Holds immutable disk buffer settings, namely a maximum file size, an enabled flag and a
 * ScheduleHandler, built through ConfigBuilder. The builder starts from a 60 MiB limit with
 * buffering off.
 */
package disk;

import schedule.ScheduleHandler;

public final class DiskBufferConfig {
    public final int maxFileSize;
    public final boolean enabled;
    public final ScheduleHandler clock;

    public DiskBufferConfig(ConfigBuilder builder) {
        maxFileSize = builder.maxFileSize;
        enabled = builder.enabled;
        clock = builder.clock;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static class ConfigBuilder {

        public int maxFileSize = MAX_FILE_SIZE;
        public boolean enabled = false;
        public ScheduleHandler clock;

        public ConfigBuilder() {}

        public DiskBufferConfig build() {
            // With no handler set, build creates one from 60000 and stores it on the builder, so
            // later builds share that same handler.
            if (clock == null) {
                clock = ScheduleHandler.create(60000L);
            }
            return new DiskBufferConfig(this);
        }
    }

    /**
     * 60 * 1024 * 1024 = 62,914,560 bytes.
     */
    private static final int MAX_FILE_SIZE = 60 * 1024 * 1024; // 60MiB max
}
