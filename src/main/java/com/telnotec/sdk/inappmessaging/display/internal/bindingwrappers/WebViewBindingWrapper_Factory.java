/*
 * Builds a new WebViewBindingWrapper each time get is called, taking display bounds, layout
 * config, inflater and message from four injected providers. The providers themselves are stored,
 * not their values, so every get call asks each provider again; whether that yields fresh or
 * shared objects depends on how each provider is bound. The static create method does the same
 * thing as the constructor.
 */
package com.telnotec.sdk.inappmessaging.display.internal.bindingwrappers;

import android.graphics.Rect;
import android.view.LayoutInflater;

import com.telnotec.sdk.inappmessaging.display.internal.InAppMessageLayoutConfig;
import com.telnotec.sdk.inappmessaging.model.InAppMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewBindingWrapper_Factory implements Factory {
  private final Provider<Rect> displayBoundsProvider;

  private final Provider<InAppMessageLayoutConfig> configProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<InAppMessage> messageProvider;

  public WebViewBindingWrapper_Factory(Provider<Rect> displayBoundsProvider,
      Provider<InAppMessageLayoutConfig> configProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<InAppMessage> messageProvider) {
    this.displayBoundsProvider = displayBoundsProvider;
    this.configProvider = configProvider;
    this.inflaterProvider = inflaterProvider;
    this.messageProvider = messageProvider;
  }

  public static WebViewBindingWrapper_Factory create(
      Provider<Rect> displayBoundsProvider, Provider<InAppMessageLayoutConfig> configProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<InAppMessage> messageProvider) {
    return new WebViewBindingWrapper_Factory(displayBoundsProvider, configProvider, inflaterProvider, messageProvider);
  }

  @Override
  public WebViewBindingWrapper get() {
    // The argument order must match the WebViewBindingWrapper constructor: bounds, config,
    // inflater, then message.
    return new WebViewBindingWrapper(displayBoundsProvider.get(), configProvider.get(), inflaterProvider.get(), messageProvider.get());
  }
}
