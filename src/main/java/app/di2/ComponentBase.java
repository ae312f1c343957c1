package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import hx.e_2;
import app.player.ComponentInjector;

/**
 * Declares no members; only combines the listed component interfaces into one base type.
 */
public abstract class ComponentBase implements ComponentInjector, e_2, GeneratedComponent {

}
