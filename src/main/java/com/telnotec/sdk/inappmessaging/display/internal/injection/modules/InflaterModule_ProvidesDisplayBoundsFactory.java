/*
 * Hands out the display bounds Rect produced by the wrapped InflaterModule. The module is called
 * on each get, with no caching.
 */
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import android.graphics.Rect;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class InflaterModule_ProvidesDisplayBoundsFactory implements Factory {
  private final InflaterModule module;

  public InflaterModule_ProvidesDisplayBoundsFactory(InflaterModule module) {
    this.module = module;
  }

  public static InflaterModule_ProvidesDisplayBoundsFactory create(InflaterModule module) {
    return new InflaterModule_ProvidesDisplayBoundsFactory(module);
  }

  public static Rect providesDisplayBounds(InflaterModule instance) {
    // A null from the module becomes a NullPointerException here, so no consumer gets a null Rect
    // from this path.
    return Preconditions.checkNotNull(instance.providesDisplayBounds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Rect get() {
    return providesDisplayBounds(module);
  }
}
