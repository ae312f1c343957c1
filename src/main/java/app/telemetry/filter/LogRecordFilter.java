/*
 * Lets log records through to export only while the supplied ExportGate is open; the record's
 * contents play no part in the decision.
 */
package app.telemetry.filter;

import io.opentelemetry.sdk.logs.data.LogRecordData;

public final class LogRecordFilter implements co.elastic.apm.android.sdk.features.exportfilter.LogRecordExportFilter {

  public LogRecordFilter(co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate) {
    this.gate = gate;
  }

  @Override
  public boolean shouldExport(LogRecordData data) {
    return this.gate.isOpen();
  }

  public final co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate;
}
