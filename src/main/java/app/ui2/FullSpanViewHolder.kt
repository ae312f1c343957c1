/*
 * View holder whose item spans every column of a staggered grid; other layout params are left
 * unchanged.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FullSpanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }
}
