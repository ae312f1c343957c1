/*
 * Decorates a grid RecyclerView by looking up each child's entry in adapter.currentList by adapter
 * position, so that list must match what the grid shows. getItemOffsets gives horizontal insets
 * only to live entries, split by span index and span size. onDraw paints a full-width band behind
 * rows whose first entry can seek, in its theme overlay's background color.
 */
package app.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.PlaybackState
import app.ui2.getColorFromTheme
import app.theme.ThemeOverlay

class GridSpacingDecoration(
    private val spanCount: Int,
    private val adapter: ListAdapter<out PlaybackState, *>,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Maps a theme resource id to its resolved colorBackground and is never cleared, so each theme
     * is resolved once per decoration.
     */
    private val colorCache = SparseIntArray()

    /**
     * Returns 0 when there is no overlay, and onDraw treats 0 as nothing to paint.
     */
    private fun RecyclerView.resolveBackgroundColor(themeOverlay: ThemeOverlay?): Int =
        themeOverlay?.resId?.let { themeResId ->
            colorCache.indexOfKey(themeResId)
                .takeIf { it >= 0 }
                ?.let { colorCache.valueAt(it) }
                ?: context.getColorFromTheme(android.R.attr.colorBackground, themeResId).also {
                    colorCache.put(themeResId, it)
                }
        } ?: 0

    // Spreads the spacing evenly over the columns, mirrored for right-to-left layouts.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with no adapter position, such as ones being removed, get no insets.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
            when {
                adapter.currentList[pos].isLive -> {
                    (view.layoutParams as GridLayoutManager.LayoutParams).run {
                        val column = spanIndex
                        // E.g. spanCount 3 and spacing 30: column 0 gets 30 left and 10 right,
                        // column 1 gets 20 and 20, column 2 gets 10 and 30. Integer division
                        // truncates.
                        val left = spacing * (spanCount - column) / spanCount
                        val right = spacing * (column + spanSize) / spanCount
                        // Swapping keeps column 0's larger inset on the start edge, which is the
                        // right edge in RTL.
                        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            outRect.set(right, 0, left, 0)
                        } else {
                            outRect.set(left, 0, right, 0)
                        }
                    }
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        } ?: outRect.set(0, 0, 0, 0)
    }

    // Fills the whole row behind each first-column child with its theme's background color.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
            // Only first-column children paint, so each row gets one band, from the child's top
            // margin to its bottom margin across the parent's width.
            if (layoutParams.spanIndex == 0) {
                layoutParams.viewAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
                    adapter.currentList[pos].takeIf { it.canSeek() }?.let { item ->
                        parent.resolveBackgroundColor(item.currentItem).takeIf { it != 0 }?.let { color ->
                            paint.color = color
                            canvas.drawRect(
                                0f, (child.top - layoutParams.topMargin).toFloat(),
                                parent.width.toFloat(), (child.bottom + layoutParams.bottomMargin).toFloat(),
                                paint,
                            )
                        }
                    }
                }
            }
        }
    }
}
