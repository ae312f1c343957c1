/*
 * Decides metric export purely from the ExportGate state at call time, ignoring the metric data;
 * one gate object can drive several filters.
 */
package app.telemetry.filter;

import io.opentelemetry.sdk.metrics.data.MetricData;

public final class MetricFilter implements co.elastic.apm.android.sdk.features.exportfilter.MetricExportFilter {

  public MetricFilter(co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate) {
    this.gate = gate;
  }

  @Override
  public boolean shouldExport(MetricData data) {
    return this.gate.isOpen();
  }

  public final co.elastic.apm.android.sdk.features.exportfilter.ExportGate gate;
}
