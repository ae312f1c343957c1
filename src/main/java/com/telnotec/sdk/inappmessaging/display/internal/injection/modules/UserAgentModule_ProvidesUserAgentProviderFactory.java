/*
 * Exposes the UserAgentProvider built by the wrapped UserAgentModule. The get method forwards to a
 * static helper, so code without a factory instance can reach the same null-checked path.
 */
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import com.telnotec.sdk.UserAgentProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UserAgentModule_ProvidesUserAgentProviderFactory implements Factory {
  private final UserAgentModule module;

  public UserAgentModule_ProvidesUserAgentProviderFactory(UserAgentModule module) {
    this.module = module;
  }

  public static UserAgentModule_ProvidesUserAgentProviderFactory create(UserAgentModule module) {
    return new UserAgentModule_ProvidesUserAgentProviderFactory(module);
  }

  public static UserAgentProvider providesUserAgentProvider(UserAgentModule instance) {
    // The module is called again on each request, and a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providesUserAgentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAgentProvider get() {
    return providesUserAgentProvider(module);
  }
}
