/*
 * Builds temporary file paths in a fixed directory by appending the default clock's current
 * reading, so "cache" becomes "cache_<now>.tmp". Nothing is created on disk.
 */
package disk;

import io.opentelemetry.contrib.disk.buffering.internal.files.TemporaryFileProvider;

import java.io.File;

import ki.Clock;

public class TimestampedTempFileProvider implements TemporaryFileProvider {
    public final File directory;

    public TimestampedTempFileProvider(File directory) {
        this.directory = directory;
    }

    @Override
    public File createTemporaryFile(String baseName) {
        String fileName = baseName + "_" + Clock.getDefault().now() + ".tmp";
        return new File(directory, fileName);
    }
}
