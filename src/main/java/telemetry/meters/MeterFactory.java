/*
 * Returns a Meter for the caller's instrumentation name from the globally registered OpenTelemetry
 * instance.
 */
package telemetry.meters;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.metrics.Meter;

public final class MeterFactory {
    public static Meter getMeter(String name) {
        return GlobalOpenTelemetry.getMeter(name);
    }
}
