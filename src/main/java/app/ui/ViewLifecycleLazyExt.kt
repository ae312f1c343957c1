package app.ui

import androidx.fragment.app.Fragment

/**
 * Lazy value of the fragment's view lifecycle, rebuilt after each view destruction.
 */
fun <T> Fragment.viewLifecycleLazy(initializer: () -> T): Lazy<T> = FragmentLazyFactory.viewLifecycleLazy(this, initializer)
