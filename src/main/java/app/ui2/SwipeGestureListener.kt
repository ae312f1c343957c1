/*
 * Stops a RecyclerView's scroll when a drag begins mostly across the list's scroll axis. As an
 * item touch listener it records where the tracked pointer went down and how far each move has
 * carried it, without ever intercepting. As a scroll listener it compares those offsets when the
 * state turns from idle to dragging. Both roles must be registered on the same RecyclerView for
 * the offsets to be current.
 */
package app.ui2

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlin.math.abs

class SwipeGestureListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState = SCROLL_STATE_IDLE

    // Tracked from touch events to tell the drag direction.
    private var pointerId = -1
    private var startX = 0
    private var startY = 0
    private var deltaX = 0
    private var deltaY = 0

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        // Only the idle-to-dragging transition is checked; later drags and settling are ignored.
        if (oldState != SCROLL_STATE_IDLE || newState != SCROLL_STATE_DRAGGING) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val canScrollHorizontally = layoutManager.canScrollHorizontally()
        val canScrollVertically = layoutManager.canScrollVertically()
        // Lists that scroll both ways or neither have no cross axis to compare.
        if (canScrollHorizontally == canScrollVertically) {
            return
        }
        // Example: deltaX 3 and deltaY 20 in a horizontal list stop the scroll.
        if (canScrollHorizontally && abs(deltaY) > abs(deltaX)) {
            // Drag is mostly vertical in a horizontally scrolling list.
            recyclerView.stopScroll()
        }
        if (canScrollVertically && abs(deltaX) > abs(deltaY)) {
            // Drag is mostly horizontal in a vertically scrolling list.
            recyclerView.stopScroll()
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel.
                startX = (e.x + 0.5f).toInt()
                startY = (e.y + 0.5f).toInt()
            }
            // A newly pressed finger becomes the tracked pointer and resets the start point.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                pointerId = e.getPointerId(actionIndex)
                startX = (e.getX(actionIndex) + 0.5f).toInt()
                startY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val id = e.findPointerIndex(pointerId)
                // Once the list is dragging the deltas are frozen at their last values, and a
                // pointer no longer in the event also skips the update.
                if (id < 0 || scrollState == SCROLL_STATE_DRAGGING) {
                    return false
                }
                val x = (e.getX(id) + 0.5f).toInt()
                val y = (e.getY(id) + 0.5f).toInt()
                deltaX = x - startX
                deltaY = y - startY
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
}
