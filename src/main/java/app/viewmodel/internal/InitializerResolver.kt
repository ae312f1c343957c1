/*
 * Resolves ViewModels from initializers matched by class, and derives the default provider key
 * from the class's qualified name. A class without a qualified name is rejected.
 */
package app.viewmodel.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.InitializerViewModelFactory
import app.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

/**
 * qualifiedName is null for local and anonymous classes, which makes requireNotNull throw
 * IllegalArgumentException.
 */
internal fun canonicalName(clazz: KClass<*>): String =
  requireNotNull(clazz.qualifiedName) { "Local and anonymous classes can not be ViewModels" }

internal object InitializerResolver {
  object ViewModelKey : CreationExtras.Key<String>

  fun defaultKey(modelClass: KClass<*>): String = "androidx.lifecycle.ViewModelProvider.DefaultKey:${canonicalName(modelClass)}"

  fun build(initializers: Collection<ViewModelInitializer<*>>): ViewModelProvider.Factory =
    InitializerViewModelFactory(*initializers.toTypedArray())

  /**
   * The first initializer whose class equals modelClass wins, so any later duplicates are ignored.
   * If none matches, the call throws.
   */
  fun create(modelClass: KClass<*>, extras: CreationExtras, vararg initializers: ViewModelInitializer<*>): ViewModel =
    initializers.firstOrNull { it.clazz == modelClass }?.initializer?.invoke(extras)
      ?: throw IllegalArgumentException("No initializer set for given class ${canonicalName(modelClass)}")
}
