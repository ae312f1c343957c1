/*
 * Adds service name, version, environment and numeric build to telemetry resource attributes. The
 * first three come from the ApmMetadataConfig feature, and the build comes from the version code
 * of the app-info service.
 */
package app.telemetry4;

import app.flags.FeatureConfig;
import app.telemetry2.ApmMetadataConfig;
import app.telemetry3.AttributesContributor;
import appinfo.AppInfoService;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.semconv.ResourceAttributes;
import co.elastic.apm.android.sdk.internal.services.ServiceManager;

public class ServiceAttributes
    implements AttributesContributor {

  public ServiceAttributes() {
  }

  @Override
  public void applyTo(AttributesBuilder builder) {
    ApmMetadataConfig config = FeatureConfig.getFeature(ApmMetadataConfig.class);

    // service.build uses a custom long key; the int version code is widened to long when stored.
    builder.put(ResourceAttributes.SERVICE_NAME, config.getServiceName())
        .put(ResourceAttributes.SERVICE_VERSION, config.getServiceVersion())
        .put(AttributeKey.longKey("service.build"), getAppBuild())
        .put(ResourceAttributes.DEPLOYMENT_ENVIRONMENT, config.getEnvironment());
  }

  /**
   * Looks up the app-info service by name on each call and casts it to AppInfoService.
   */
  public final int getAppBuild() {
    return ((AppInfoService) ServiceManager.get().getService("app-info")).getVersionCode();
  }
}
