/*
 * Spans pass to export exactly when the given ExportGate reports open at the moment shouldExport
 * is called; span content is never inspected.
 */
package app.telemetry.filter;

import io.opentelemetry.sdk.trace.ReadableSpan;

public final class SpanFilter implements co.elastic.apm.android.sdk.features.exportfilter.SpanExportFilter {

  public SpanFilter(co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate) {
    this.gate = gate;
  }

  @Override
  public boolean shouldExport(ReadableSpan span) {
    return this.gate.isOpen();
  }

  public final co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate;
}
