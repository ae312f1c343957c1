package ui.gesture

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Accessibility settings of views.
 */
object ViewExtensions {
    /**
     * Marks the view as a heading, or not, for screen readers.
     */
    fun setAccessibility(view: View, isHeading: Boolean) = ViewCompat.setAccessibilityHeading(view, isHeading)
}
