/*
 * Returns a `ViewModel` from a `ViewModelStore` under a string key, creating and storing one
 * through the factory when the stored entry is missing or of another type. Creation receives the
 * given extras plus the key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableViewModelExtras
import app.viewmodel.internal.InitializerResolver
import kotlin.reflect.KClass

class ViewModelResolver(
  private val store: ViewModelStore,
  private val factory: ViewModelProvider.Factory,
  private val extras: ViewModelExtras,
) {
  /**
   * When no key is passed, the key derived from the class is used, so calls for the same class
   * share one instance.
   */
  fun <T : ViewModel> getViewModel(
    modelClass: KClass<T>,
    key: String = InitializerResolver.defaultKey(modelClass)
  ): T {
    // Reuse the stored instance when it already has the requested type
    val viewModel = store.get(key)
    @Suppress("UNCHECKED_CAST")
    if (modelClass.isInstance(viewModel)) {
      // Factories that want to know about reuse are told before the stored instance is returned.
      if (factory is ViewModelProvider.OnRequeryFactory) {
        (factory as ViewModelProvider.OnRequeryFactory).onRequery(viewModel!!)
      }
      return viewModel as T
    }
    val modelExtras = MutableViewModelExtras(extras).apply {
      // The store key is added so the initializer can see which key it is being created for.
      this[InitializerResolver.ViewModelKey] = key
    }
    // The new instance is stored under the same key, so the next call with that key reuses it.
    return ViewModelCreator.create(factory, modelClass, modelExtras).also {
      store.put(key, it)
    }
  }
}
