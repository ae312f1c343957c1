/*
 * Base view holder with a nullable slot for its adapter item.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var item: AdapterItem2<*, *>? = null
}
