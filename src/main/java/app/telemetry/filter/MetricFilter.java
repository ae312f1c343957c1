package app.telemetry.filter;

import io.opentelemetry.sdk.metrics.data.MetricData;

public final class MetricFilter implements ti.a_2 {

  public MetricFilter(th.b_2 gate) {
    this.gate = gate;
  }

  @Override
  public boolean a(MetricData data) {
    // The metric is not inspected. The result depends only on gate.a() at the time of the call.
    return this.gate.a();
  }

  public final th.b_2 gate;
}
