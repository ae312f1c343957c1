/*
 * Gives a fragment shared-axis transitions on axis 0, forward for enter and exit and backward for
 * reenter and return.
 */
package app.ui2

import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis as FragmentTransition

fun Fragment.applyTransitions() {
    exitTransition = FragmentTransition(0, true)
    reenterTransition = FragmentTransition(0, false)
    enterTransition = FragmentTransition(0, true)
    returnTransition = FragmentTransition(0, false)
}
