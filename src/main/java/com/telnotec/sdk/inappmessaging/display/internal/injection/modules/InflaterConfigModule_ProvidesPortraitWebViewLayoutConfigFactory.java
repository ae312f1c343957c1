/*
 * Supplies the portrait layout config for web-view messages by delegating to the wrapped
 * InflaterConfigModule. It mirrors the landscape factory but calls
 * providesPortraitWebViewLayoutConfig instead. Each get call reaches the module again, and no
 * value is cached here.
 */
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import com.telnotec.sdk.inappmessaging.display.internal.InAppMessageLayoutConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InflaterConfigModule_ProvidesPortraitWebViewLayoutConfigFactory implements Factory {
  private final InflaterConfigModule module;

  public InflaterConfigModule_ProvidesPortraitWebViewLayoutConfigFactory(InflaterConfigModule module) {
    this.module = module;
  }

  public static InflaterConfigModule_ProvidesPortraitWebViewLayoutConfigFactory create(
      InflaterConfigModule module) {
    return new InflaterConfigModule_ProvidesPortraitWebViewLayoutConfigFactory(module);
  }

  public static InAppMessageLayoutConfig providesPortraitWebViewLayoutConfig(
      InflaterConfigModule instance) {
    // If the module returns null, this line throws a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(instance.providesPortraitWebViewLayoutConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppMessageLayoutConfig get() {
    return providesPortraitWebViewLayoutConfig(module);
  }
}
