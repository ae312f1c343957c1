package app.telemetry.filter;

import io.opentelemetry.sdk.logs.data.LogRecordData;

public final class LogRecordFilter implements ri.a_2 {

  public LogRecordFilter(th.b_2 gate) {
    this.gate = gate;
  }

  @Override
  public boolean a(LogRecordData data) {
    // The record is not inspected. The result depends only on gate.a() at the time of the call.
    return this.gate.a();
  }

  public final th.b_2 gate;
}
