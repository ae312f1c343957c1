/*
 * Abstract type joining ComponentInjector with Hilt's ViewComponent and GeneratedComponent
 * markers; it declares nothing itself.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewComponent;
import app.player.ComponentInjector;

public abstract class ComponentBase implements ComponentInjector, ViewComponent, GeneratedComponent {

}
