package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import kotlin.reflect.KClass

object ViewModelCreator {
  fun <VM : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: ViewModelExtras): VM {
    // Factories that do not implement the newer overloads fall back to the older ones
    @Suppress("UNCHECKED_CAST")
    return try {
      factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
      // Each fallback uses an older overload: first with a Java class, then without extras.
      try {
        factory.create(modelClass.java, extras)
      } catch (e: AbstractMethodError) {
        // Extras are not passed to the factory here.
        factory.create(modelClass.java)
      }
    } as VM
  }
}
