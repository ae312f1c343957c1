/*
 * Helpers for RecyclerView. The first shows a floating button once the list is past its first item
 * and scrolls back to the top when pressed. Another registers one swipe listener for both touch
 * and scroll events. The last runs a smooth scroll whose speed grows with the distance to the
 * target.
 */
package app.ui2

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun RecyclerView.bindScrollFab(
  fab: FloatingActionButton
) {
  // Starts hidden; only scroll events change it afterwards.
  fab.hide()

  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
      val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
      // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list, so the button
      // also stays hidden then.
      if (firstVisibleItemPosition <= 0) {
        fab.hide()
      } else {
        fab.show()
      }
    }
  })
  fab.setOnClickListener { smoothScrollToItem(0) }
}

fun RecyclerView.attachDecorations() {
  val swipeGestureListener = SwipeGestureListener()
  addOnItemTouchListener(swipeGestureListener)
  // The same instance is registered twice, so it receives both touch events and scroll events.
  addOnScrollListener(swipeGestureListener)
}

fun RecyclerView.smoothScrollToItem(targetItemIndex: Int) {
  val layoutManager = this.layoutManager
  // Other layout managers fall back to the default smooth scroll.
  if (layoutManager !is LinearLayoutManager) {
    smoothScrollToPosition(targetItemIndex)
    return
  }

  // the farther away the target item, the faster the scroll
  val offset = Math.abs(targetItemIndex - layoutManager.findFirstVisibleItemPosition()).toFloat().coerceAtLeast(1.0f)
  val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      // The result is milliseconds per pixel, so a larger offset means a faster scroll. At 160
      // dpi, a target 10 items away gives 200 / 10 / 160 = 0.125, while one item away gives 1.25.
      // Since offset is at least 1, a target that is already first visible still divides safely.
      return 200f / offset / displayMetrics.densityDpi
    }
  }
  linearSmoothScroller.targetPosition = targetItemIndex
  layoutManager.startSmoothScroll(linearSmoothScroller)
}
