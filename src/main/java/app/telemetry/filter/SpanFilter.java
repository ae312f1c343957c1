package app.telemetry.filter;

import io.opentelemetry.sdk.trace.ReadableSpan;

public final class SpanFilter implements yi.a_2 {

  public SpanFilter(th.b_2 gate) {
    this.gate = gate;
  }

  @Override
  public boolean a(ReadableSpan span) {
    // The span is not inspected. The result depends only on gate.a() at the time of the call.
    return this.gate.a();
  }

  public final th.b_2 gate;
}
