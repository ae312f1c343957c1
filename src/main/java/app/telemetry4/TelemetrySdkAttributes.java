/*
 * Adds fixed telemetry SDK name, version and language strings to the resource attributes on every
 * call, independent of device or app state.
 */
package app.telemetry4;

import app.telemetry3.AttributesContributor;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.semconv.ResourceAttributes;

public class TelemetrySdkAttributes
    implements AttributesContributor {

  public TelemetrySdkAttributes() {
  }

  @Override
  public void applyTo(AttributesBuilder builder) {
    builder.put(ResourceAttributes.TELEMETRY_SDK_NAME, "android")
        .put(ResourceAttributes.TELEMETRY_SDK_VERSION, "0.16.0")
        .put(ResourceAttributes.TELEMETRY_SDK_LANGUAGE, "java");
  }
}
