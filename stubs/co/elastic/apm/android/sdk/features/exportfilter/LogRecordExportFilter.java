// Stand-in for the APM agent's log record export filter interface.
package co.elastic.apm.android.sdk.features.exportfilter;

import io.opentelemetry.sdk.logs.data.LogRecordData;

public interface LogRecordExportFilter {
    boolean shouldExport(LogRecordData data);
}
