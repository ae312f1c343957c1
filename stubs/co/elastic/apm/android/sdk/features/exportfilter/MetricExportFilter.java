// Stand-in for the APM agent's metric export filter interface.
package co.elastic.apm.android.sdk.features.exportfilter;

import io.opentelemetry.sdk.metrics.data.MetricData;

public interface MetricExportFilter {
    boolean shouldExport(MetricData data);
}
