package app.di2;

import app.player.ServiceInjector;

/**
 * It shares only px.a_2 with the other base classes and is not assignable to any of them.
 */
public abstract class AppProviderBase implements ServiceInjector, hx.d_2, px.a_2 {
}
