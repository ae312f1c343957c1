/*
 * Shows one navigation menu entry as a text row. bindView puts the link label into the title view
 * and attaches a listener that forwards taps to clickAction. Sameness is reference identity, so
 * equal copies count as different items.
 */
package app.widget2

import android.view.View
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.link.Link
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

data class NavigationMenuEntryItem(
    val link: Link,
    val clickAction: () -> Unit,
) : AdapterItem2<NavigationMenuEntryItem, NavigationMenuEntryItem.ViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_navigation_horizontal_menu_entry

    override fun isSameItem(other: NavigationMenuEntryItem): Boolean = this === other

    override fun bindView(holder: ViewHolder) {
        holder.titleView.text = link.label
        // Each bind replaces the previous listener, so a reused view always calls the action of
        // the item bound last.
        holder.titleView.setOnClickListener { view -> handleClick(this, view) }
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    class ViewHolder(view: View) : ItemViewHolder(view) {

        val titleView: TextView = view.findViewById(ViewIds.entry_title)
    }

    companion object {

        private fun handleClick(item: NavigationMenuEntryItem, @Suppress("UNUSED_PARAMETER") view: View) {
            item.clickAction()
        }
    }
}
