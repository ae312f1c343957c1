/*
 * Shows a text heading row. The holder looks up its title view once and marks the row as an
 * accessibility heading, and bindView only sets the title text.
 */
package app.widget2

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

data class NavigationTextHeaderItem(
    val title: CharSequence,
) : AdapterItem2<NavigationTextHeaderItem, NavigationTextHeaderItem.ViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_navigation_horizontal_text_header

    /**
     * Reference identity decides sameness, so two instances with the same title are different
     * items.
     */
    override fun isSameItem(other: NavigationTextHeaderItem): Boolean = this === other

    override fun bindView(holder: ViewHolder) {
        holder.titleView.text = title
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    class ViewHolder(view: View) : ItemViewHolder(view) {

        val titleView: TextView = view.findViewById(ViewIds.title)

        init {
            ViewCompat.setAccessibilityHeading(view, true)
        }
    }
}
