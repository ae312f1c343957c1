/*
 * Collects one initializer per `ViewModel` class, then hands them all to `InitializerResolver` to
 * build a `ViewModelProvider.Factory`.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import app.viewmodel.internal.InitializerResolver
import app.viewmodel.internal.canonicalName
import kotlin.reflect.KClass

class InitializerBuilder {
  /**
   * Keyed by class, so each class has at most one initializer.
   */
  private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

  fun <T : ViewModel> addInitializer(
    clazz: KClass<T>,
    initializer: (extras: ViewModelExtras) -> T
  ) {
    // Adding the same class twice fails fast rather than silently replacing the first initializer.
    if (initializers.containsKey(clazz)) {
      throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: ${canonicalName(clazz)}.")
    }
    initializers[clazz] = ViewModelInitializer(clazz, initializer)
  }

  fun build(): ViewModelProvider.Factory {
    // Only the initializers are passed on, so the class keys must not be needed beyond this
    // builder.
    return InitializerResolver.build(initializers.values)
  }
}
