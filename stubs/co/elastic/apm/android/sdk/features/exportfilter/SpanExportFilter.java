// Stand-in for the APM agent's span export filter interface.
package co.elastic.apm.android.sdk.features.exportfilter;

import io.opentelemetry.sdk.trace.ReadableSpan;

public interface SpanExportFilter {
    boolean shouldExport(ReadableSpan span);
}
