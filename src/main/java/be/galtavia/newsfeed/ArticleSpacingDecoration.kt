package be.galtavia.newsfeed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.StickyHeaderCallback

class ArticleSpacingDecoration(
    private val callbacks: StickyHeaderCallback,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Regular items get the spacing on both horizontal sides. Sticky headers, and views whose
     * position from parent.getChildAdapterPosition is NO_POSITION, get no offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.run {
            if (itemPosition != RecyclerView.NO_POSITION && !callbacks.isStickyHeader(itemPosition)) {
                set(spacing, 0, spacing, 0)
            } else {
                set(0, 0, 0, 0)
            }
        }
    }
}
