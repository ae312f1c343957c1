/*
 * Editable extras that start as a copy of other extras and then accept new typed entries.
 */
package app.viewmodel

import app.viewmodel.ViewModelExtras.ViewModelExtrasKey

class MutableViewModelExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyViewModelExtras) : ViewModelExtras() {

  init {
    // Entries are copied once here, so later changes to `initialExtras` do not appear in this
    // object.
    values.putAll(initialExtras.values)
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> get(key: ViewModelExtrasKey<T>): T? {
    // An absent key gives null.
    return values[key] as T
  }

  operator fun <T> set(key: ViewModelExtrasKey<T>, value: T) {
    values[key] = value
  }
}
