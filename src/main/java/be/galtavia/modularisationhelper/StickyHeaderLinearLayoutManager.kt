/*
 * Pins a separate copy of the nearest section header above the list rows. After each layout, and
 * after each scroll that moves the list, updateStickyHeader finds the topmost visible row and
 * walks back to its header. It then fetches, replaces or drops the copy. stickyHeader and
 * stickyHeaderPosition are set and cleared together.
 */
package be.galtavia.modularisationhelper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.StickyHeaderCallback

/**
 * A vertical list that keeps a copy of the header of the topmost section pinned at the top; the
 * next header pushes it up. Positions are those of the given adapter.
 */
class StickyHeaderLinearLayoutManager(
    context: Context,
    private val adapter: RecyclerView.Adapter<*>,
    private val callback: StickyHeaderCallback,
) : LinearLayoutManager(context) {

    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The copy is removed before layout so the base class lays out only list rows. Pre-layout
        // passes do not rebuild it.
        removeStickyHeader(recycler)
        super.onLayoutChildren(recycler, state)
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Detached while the base class scrolls, so the shift it applies to its children leaves
        // the copy where it is.
        stickyHeader?.let { detachView(it) }
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        stickyHeader?.let { attachView(it) }
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val children = (0 until childCount).mapNotNull { getChildAt(it) }.filter { it !== stickyHeader }
        // The topmost row is the lowest-position child whose bottom lies below the top padding, so
        // a row that is partly scrolled off still counts.
        val top = children.filter { getDecoratedBottom(it) > paddingTop }.minByOrNull { getPosition(it) }
        val first = top?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
        // With headers at 0 and 5 and row 7 on top, the walk back from 7 stops at 5.
        val headerPosition = if (first == RecyclerView.NO_POSITION || first >= adapter.itemCount) RecyclerView.NO_POSITION
            else (first downTo 0).firstOrNull { callback.isStickyHeader(it) } ?: RecyclerView.NO_POSITION
        // No copy is needed while the real header is itself fully at the top.
        if (headerPosition == RecyclerView.NO_POSITION || (headerPosition == first && getDecoratedTop(top!!) >= paddingTop)) {
            removeStickyHeader(recycler)
            return
        }
        if (headerPosition != stickyHeaderPosition) {
            removeStickyHeader(recycler)
            val view = recycler.getViewForPosition(headerPosition)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            // Ignored so the recycler does not scrap or recycle the copy during later layouts.
            ignoreView(view)
            stickyHeader = view
            stickyHeaderPosition = headerPosition
            callback.onStickyHeaderAttached(view)
        }
        val view = stickyHeader ?: return
        val height = getDecoratedMeasuredHeight(view)
        val nextHeader = children.filter { getPosition(it) > headerPosition && callback.isStickyHeader(getPosition(it)) }
            .minByOrNull { getPosition(it) }
        // With paddingTop 0, height 100 and the next header's top at 60, offset is -40, so the
        // copy spans -40 to 60 and looks pushed up. With that top at 150, offset stays 0.
        val offset = nextHeader?.let { minOf(0, getDecoratedTop(it) - paddingTop - height) } ?: 0
        layoutDecorated(view, paddingLeft, paddingTop + offset, paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + offset + height)
    }

    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        val view = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        // Ignoring stops before removeAndRecycleView because the recycler refuses an ignored view.
        stopIgnoringView(view)
        callback.onStickyHeaderDetached(view)
        removeAndRecycleView(view, recycler)
    }
}
