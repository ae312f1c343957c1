/*
 * A factory that delegates creation to `InitializerResolver`, which picks the initializer matching
 * the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import app.viewmodel.internal.InitializerResolver

class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
    // The resolver works on a `KClass`, so its result is cast back to `T`; a mismatching
    // initializer surfaces only at the caller.
    @Suppress("UNCHECKED_CAST")
    return InitializerResolver.create(modelClass.kotlin, extras, *initializers) as T
  }
}
