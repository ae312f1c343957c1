/*
 * Supplies the landscape layout config for web-view messages by delegating to the wrapped
 * InflaterConfigModule. The get method and the static helper share one path, so both reject a null
 * result in the same way.
 */
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import com.telnotec.sdk.inappmessaging.display.internal.InAppMessageLayoutConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InflaterConfigModule_ProvidesLandscapeWebViewLayoutConfigFactory implements Factory {
  private final InflaterConfigModule module;

  public InflaterConfigModule_ProvidesLandscapeWebViewLayoutConfigFactory(InflaterConfigModule module) {
    this.module = module;
  }

  public static InflaterConfigModule_ProvidesLandscapeWebViewLayoutConfigFactory create(
      InflaterConfigModule module) {
    return new InflaterConfigModule_ProvidesLandscapeWebViewLayoutConfigFactory(module);
  }

  public static InAppMessageLayoutConfig providesLandscapeWebViewLayoutConfig(
      InflaterConfigModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // null never reaches the class being injected.
    return Preconditions.checkNotNull(instance.providesLandscapeWebViewLayoutConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppMessageLayoutConfig get() {
    return providesLandscapeWebViewLayoutConfig(module);
  }
}
