/*
 * Supplies the InAppMessagingDelegate held by a ConfigurationModule. The get method forwards to
 * the static proxyGet, which calls the module method that is also named get.
 */
package com.telnotec.sdk.inappmessaging.internal.injection.modules;

import com.telnotec.sdk.inappmessaging.InAppMessaging;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigurationModule_GetFactory implements Factory {
  private final ConfigurationModule module;

  public ConfigurationModule_GetFactory(ConfigurationModule module) {
    this.module = module;
  }

  public static ConfigurationModule_GetFactory create(ConfigurationModule module) {
    return new ConfigurationModule_GetFactory(module);
  }

  public static InAppMessaging.InAppMessagingDelegate proxyGet(ConfigurationModule instance) {
    // instance.get() is the module's own method, not this factory's get, and a null from it throws
    // a NullPointerException.
    return Preconditions.checkNotNull(instance.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InAppMessaging.InAppMessagingDelegate get() {
    return proxyGet(module);
  }
}
