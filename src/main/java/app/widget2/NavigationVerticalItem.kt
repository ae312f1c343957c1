/*
 * Shows a sub-menu header, either a loaded logo or a text label, that opens and closes when its
 * title row is tapped. The mutable expanded flag drives both itemType and createViewHolder, so
 * toggling it switches between the collapsed layout with a plain holder and the expanded layout
 * with NavigationVerticalExpandedViewHolder, which adds one text entry per link. A row tap runs
 * through onRowClick and handleClick to toggleExpanded, which flips the flag and asks the binding
 * adapter to rebind the row. A tap on an entry passes its link index to menuEntryClickAction.
 */
package app.widget2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.link.Link
import app.search.SubMenuViewData
import app.search.SubMenuViewData.SubMenuHeader
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import imagecleanup.ImageCleaner
import imageloader.ImageLoaderProvider
import imagerequest.LoadRequest
import ui.gesture.ViewExtensions

class NavigationVerticalItem(
    val subMenuViewData: SubMenuViewData,
    val themeOverlay: ThemeOverlay,
    val menuEntryClickAction: (Int) -> Unit
): AdapterItem2<NavigationVerticalItem, NavigationVerticalItem.NavigationVerticalViewHolder> {
    override val currentItem: ThemeOverlay? get() = themeOverlay


    /**
     * Starts collapsed; only toggleExpanded changes it, and itemType and createViewHolder read it
     * each time they run.
     */
    var expanded = false

    override val itemType: Int
        get() {
            val layoutId = if (expanded) LayoutIds.widget_component_navigation_vertical_expanded else LayoutIds.widget_component_navigation_vertical_collapsed
            return layoutId
        }

    override fun createViewHolder(parent: View): NavigationVerticalViewHolder {
        // Only the expanded holder receives menuEntryClickAction, because the collapsed holder
        // builds no entries.
        return if (expanded) NavigationVerticalExpandedViewHolder(parent, menuEntryClickAction) else NavigationVerticalViewHolder(parent = parent)
    }

    override fun bindView(viewHolder: NavigationVerticalViewHolder) {
        viewHolder.bind(subMenuViewData)
    }

    override fun areContentsSame(newItem: NavigationVerticalItem): Boolean {
        // Contents count as the same only for the very same instance, so any new item object is
        // treated as changed.
        return this === newItem
    }

    fun toggleExpanded(viewHolder: NavigationVerticalViewHolder) {
        // The flag must change before the notification, because the rebind reads itemType and may
        // need the other holder type.
        expanded = expanded.not()
        // bindingAdapter is null when the holder is not bound to an adapter; then nothing is
        // refreshed.
        viewHolder.bindingAdapter?.notifyItemChanged(viewHolder.getBindingAdapterPosition())
    }

    override fun onViewRecycled(viewHolder: NavigationVerticalViewHolder) {
        viewHolder.clearImage()
    }

    override fun isSameItem(newItem: NavigationVerticalItem): Boolean {
        return false
    }

    open class NavigationVerticalViewHolder(
        parent: View,
    ): ItemViewHolder(parent) {

        val titleRow: View = itemView.findViewById(ViewIds.title_row)
        val title: TextView = itemView.findViewById(ViewIds.title)
        val brandLogo: ImageView = itemView.findViewById(ViewIds.brand_logo)
        val menuButton: TextView = itemView.findViewById(ViewIds.menuButton)

        init {
            // The listener sits on the title row, so taps on entries in the expanded holder do not
            // toggle.
            titleRow.setOnClickListener { view: View -> onRowClick(this, view) }
            ViewExtensions.setAccessibility(title, true)
            ViewExtensions.setAccessibility(brandLogo, true)
        }

        open fun bind(subMenuViewData: SubMenuViewData) {
            // For either header kind, only one of logo and title stays visible: the logo branch
            // hides and empties the title, and the text branch hides the logo and clears its
            // description.
            when(val header = subMenuViewData.header) {
                is SubMenuHeader.Logo -> {
                    ImageLoaderProvider.get(brandLogo.context).enqueue(
                        LoadRequest.ImageRequestBuilder(brandLogo.context).source(header.imgUrl).into(brandLogo).build()
                    )
                    with(brandLogo) {
                        visibility = View.VISIBLE
                        contentDescription = header.contentDescription
                    }
                    with(title) {
                        visibility = View.GONE
                        text = null
                    }
                }
                is SubMenuHeader.Text -> {
                    ImageLoaderProvider.get(brandLogo.context).enqueue(
                        LoadRequest.ImageRequestBuilder(brandLogo.context).source(null).into(brandLogo).build()
                    )
                    with(brandLogo) {
                        visibility = View.GONE
                        contentDescription = null
                    }
                    title.text =  header.label
                    title.visibility = View.VISIBLE
                }
            }

            // When background is null, the view keeps whatever background it already has.
            subMenuViewData.background?.toInt()?.apply {
                itemView.setBackgroundColor(this)
            }
            // With no links the menu button is hidden and the item view is made non-clickable; the
            // title row keeps its own listener.
            menuButton.visibility = if (subMenuViewData.linkList.isEmpty()) View.GONE else View.VISIBLE
            itemView.isClickable = subMenuViewData.linkList.isNotEmpty()
        }

        fun clearImage() {
            ImageCleaner.clear(brandLogo)
            brandLogo.setImageDrawable(null)
        }

        companion object {
            fun onRowClick(viewHolder: NavigationVerticalViewHolder, view: View) {
                (viewHolder.item as? NavigationVerticalItem)?.apply {
                    handleClick(this, viewHolder)
                }
            }
        }
    }

    class NavigationVerticalExpandedViewHolder(
        parent: View,
        val onEntryClick: (Int)-> Unit,
    ): NavigationVerticalViewHolder(parent) {

        val menuContainer: LinearLayout = itemView.findViewById(ViewIds.container)

        override fun bind(subMenuViewData: SubMenuViewData) {
            super.bind(subMenuViewData)
            // Old entries are removed first so that rebinding the same holder does not add them
            // twice.
            menuContainer.removeAllViews()
            val inflater = LayoutInflater.from(menuContainer.context)
            // For links "A" and "B", two entries are added in list order and report indexes 0 and
            // 1.
            subMenuViewData.linkList.forEachIndexed { index: Int, link: Link ->
                val view = (inflater.inflate(LayoutIds.widget_component_navigation_vertical_menu_entry, menuContainer, false) as TextView).apply {
                    text = link.label
                    setOnClickListener { view -> onMenuEntryClick(this@NavigationVerticalExpandedViewHolder, index, view) }
                }
                menuContainer.addView(view)
            }

        }

        companion object {
            fun onMenuEntryClick(viewHolder: NavigationVerticalExpandedViewHolder, index: Int, view: View) {
                viewHolder.onEntryClick.invoke(index)
            }
        }
    }

    /**
     * Compares data, theme and click action but not the expanded flag, so two items in different
     * states can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationVerticalItem) return false

        if (subMenuViewData != other.subMenuViewData) return false
        if (themeOverlay != other.themeOverlay) return false
        if (menuEntryClickAction != other.menuEntryClickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subMenuViewData.hashCode()
        result = 31 * result + themeOverlay.hashCode()
        result = 31 * result + menuEntryClickAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationVerticalItem(subMenuViewData=$subMenuViewData, themeOverlay=$themeOverlay, menuEntryClickAction=$menuEntryClickAction)"
    }

    companion object {
        private fun handleClick(item: NavigationVerticalItem, holder: NavigationVerticalViewHolder) {
            item.toggleExpanded(holder)
        }
    }
}
