/*
 * Adds a device id to telemetry resource attributes. The id is read from preferences storage, and
 * when absent it is generated once as a random UUID and saved under device_id, so later calls
 * return the same value.
 */
package app.telemetry4;

import app.storage.PreferencesStorage;
import app.telemetry3.AttributesContributor;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.semconv.ResourceAttributes;
import co.elastic.apm.android.sdk.internal.services.ServiceManager;

import java.util.UUID;

public class DeviceIdAttributes implements AttributesContributor {

  private static final String PREFS_DEVICE_ID = "device_id";

  public DeviceIdAttributes() {
  }

  @Override
  public void applyTo(AttributesBuilder builder) {
    builder.put(ResourceAttributes.DEVICE_ID, getDeviceId());
  }

  public final String getDeviceId() {
    PreferencesStorage prefs = (PreferencesStorage) ServiceManager.get().getService("preferences");
    String deviceId = prefs.getString(PREFS_DEVICE_ID);

    // On first run no id is stored, so a new random UUID is written back; later calls read that
    // value.
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString();

      prefs.putString2(PREFS_DEVICE_ID, deviceId);
    }

    return deviceId;
  }
}
