/*
 * Maps a view to an iterator over its direct children, or null for non-group views, for descendant
 * walks.
 */
package ui.gesture

import android.view.View
import android.view.ViewGroup

internal object ChildIteratorMapper : Function1<View, Iterator<View>?> {
    override fun invoke(view: View): Iterator<View>? = (view as? ViewGroup)?.children?.iterator()
}
