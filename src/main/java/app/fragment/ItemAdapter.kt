/*
 * Shows a mixed list of AdapterItem2 entries that supply their own layout, holder, binding,
 * diffing and lifecycle hooks, while the adapter only routes calls to them. getItemViewType
 * records the entry it was asked about, so onCreateViewHolder can map the packed view type back to
 * an entry. Recycling clears the holder's link to its entry.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui2.AdapterItem2 as Item
import app.ui2.DiffItem as Diffable
import app.ui2.ItemViewHolder

class ItemAdapter : ListAdapter<Item<*, *>, ItemViewHolder>(DIFF_CALLBACK) {

    private var currentItem: Item<*, *>? = null

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Item<*, *>> = DiffCallback()
    }

    /**
     * Class and itemType are checked before the unchecked DiffItem cast. DiffUtil calls the other
     * two methods only for pairs that passed.
     */
    class DiffCallback : DiffUtil.ItemCallback<Item<*, *>>() {
        override fun areItemsTheSame(oldItem: Item<*, *>, newItem: Item<*, *>): Boolean =
            oldItem.javaClass == newItem.javaClass &&
                oldItem.itemType == newItem.itemType &&
                (oldItem as Diffable<Item<*, *>>).isSameItem(newItem)

        override fun areContentsTheSame(oldItem: Item<*, *>, newItem: Item<*, *>) =
            (oldItem as Diffable<Item<*, *>>).areContentsSame(newItem)

        override fun getChangePayload(oldItem: Item<*, *>, newItem: Item<*, *>) =
            (oldItem as Diffable<Item<*, *>>).getChangePayload(newItem)
    }

    /**
     * Stores the entry for findItemByType as a side effect. E.g. itemType 0x7f0b0042 with theme
     * ordinal 2 yields 0x7f020042, and with no theme it yields 0x7fff0042.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).apply { this@ItemAdapter.currentItem = this }.viewTypeOf()

    /**
     * Falls back to the first matching entry in currentList, and first throws
     * NoSuchElementException if none matches.
     */
    private fun findItemByType(type: Int): Item<*, *> =
        currentItem?.takeIf { it.viewTypeOf() == type } ?: currentList.first { it.viewTypeOf() == type }

    // Puts the theme ordinal (0xff when unthemed) into bits 16-23 of the layout id,
    // so each themed variant of a layout gets its own view type.
    private fun Item<*, *>.viewTypeOf(): Int =
        (currentItem?.ordinal?.shl(16) ?: 0xff0000) or
            (itemType and 0xff0000.inv())

    /**
     * All binding goes through the payload overload below.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = Unit

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: List<Any>) {
        getItem(position).let { item ->
            holder.item = item
            (item as Item<*, ItemViewHolder>).bindViewWithPayloads(holder, payloads)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ItemViewHolder {
        val item = findItemByType(viewType)
        // Inflating through a ContextThemeWrapper applies the overlay's theme to the new views,
        // and itemType serves as the layout resource.
        val context = item.currentItem?.let { ContextThemeWrapper(group.context, it.resId) } ?: group.context
        return item.createViewHolder(LayoutInflater.from(context).inflate(item.itemType, group, false))
    }

    /**
     * A holder with no bound entry gets false.
     */
    override fun onFailedToRecycleView(holder: ItemViewHolder): Boolean =
        (holder.item as Item<*, ItemViewHolder>?)?.onFailedToRecycleView(holder) == true

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        (holder.item as Item<*, ItemViewHolder>?)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        (holder.item as Item<*, ItemViewHolder>?)?.unbindView(holder)
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        (holder.item as Item<*, ItemViewHolder>?)?.onViewRecycled(holder)
        // Cleared so later callbacks on this holder do nothing until it is bound again.
        holder.item = null
    }
}
