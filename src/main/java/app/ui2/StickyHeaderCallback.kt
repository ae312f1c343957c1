/*
 * Marks header positions, and its attach and detach hooks do nothing by default.
 */
package app.ui2

import android.view.View

interface StickyHeaderCallback {
    fun onStickyHeaderAttached(stickyHeader: View) {}
    fun isStickyHeader(position: Int): Boolean
    fun onStickyHeaderDetached(stickyHeader: View) {}
}
