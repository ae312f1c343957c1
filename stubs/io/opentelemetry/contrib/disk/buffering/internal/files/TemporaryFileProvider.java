package io.opentelemetry.contrib.disk.buffering.internal.files;

import java.io.File;

/**
 * Stand-in for the OpenTelemetry disk-buffering library's temporary file provider (the
 * io.opentelemetry.contrib:opentelemetry-disk-buffering artifact is not served): only the member
 * the app implements.
 */
public interface TemporaryFileProvider {
    File createTemporaryFile(String prefix);
}
