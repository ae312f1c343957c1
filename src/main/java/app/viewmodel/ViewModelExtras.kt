/*
 * A typed key-to-value store whose subclasses decide how lookups behave.
 */
package app.viewmodel

abstract class ViewModelExtras {

  /**
   * Untyped storage; `get` implementations cast to each key's type.
   */
  internal val values: MutableMap<ViewModelExtrasKey<*>, Any?> = mutableMapOf()

  abstract operator fun <T> get(key: ViewModelExtrasKey<T>): T?

  object EmptyViewModelExtras : ViewModelExtras() {
    // Answers null for every key, ignoring `values`.
    override fun <T> get(key: ViewModelExtrasKey<T>): T? = null
  }

  interface ViewModelExtrasKey<T>
}
