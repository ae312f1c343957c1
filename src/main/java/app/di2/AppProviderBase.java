package app.di2;

import app.player.ServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * It shares only GeneratedComponent with the other base classes and is not assignable to any of them.
 */
public abstract class AppProviderBase implements ServiceInjector, ServiceComponent, GeneratedComponent {
}
