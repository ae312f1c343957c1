/*
 * Wraps a list of adapter items in one horizontal RecyclerView that occupies a single row of an
 * outer list. A Builder gives every list it creates the same RecycledViewPool, and each ViewHolder
 * installs that pool on its RecyclerView. Diffing matches rows by widget id and compares component
 * lists. A change produces a marker payload, and bindViewWithPayloads then resubmits the list to
 * the existing ItemAdapter. It falls back to bindView when there are no payloads or no adapter.
 */
package app.widget2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.fragment.ItemAdapter
import app.fragment.SpacingItemDecoration
import app.theme.DimenRes
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

class WidgetComponentList(
    private val widgetId: String,
    private val components: List<AdapterItem2<*, *>>,
    private val prefetchCount: Int,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    override val currentItem: ThemeOverlay?
) : AdapterItem2<WidgetComponentList, WidgetComponentList.ViewHolder> {
    override val itemType: Int get() = LayoutIds.widget_component_list_horizontal
    override val isLive: Boolean get() = false

    /**
     * When passed as a payload, its action runs against the holder's current ItemAdapter.
     */
    class AdapterUpdate(val action: (itemAdapter: ItemAdapter) -> Unit)

    class Builder {
        /**
         * There is one pool per Builder, so lists built by the same Builder reuse each other's
         * child views.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()

        fun build(
            widgetId: String,
            components: List<AdapterItem2<*, *>>,
            prefetchCount: Int = 2,
            clickAction: ThemeOverlay? = null
        ) = WidgetComponentList(widgetId, components, prefetchCount, recycledViewPool, clickAction)
    }


    /**
     * Identity rests on widgetId alone, while contents are judged by equality of the whole
     * component list.
     */
    override fun isSameItem(other: WidgetComponentList): Boolean {
        val same = widgetId == other.widgetId
        return same
    }

    override fun areContentsSame(other: WidgetComponentList): Boolean {
        return components == other.components
    }

    override fun getChangePayload(other: WidgetComponentList): Any = UNCHANGED_PAYLOAD
    override fun bindView(holder: ViewHolder) {
        // A fresh adapter is created on every full bind. swapAdapter with true removes the old
        // child views and recycles them into the shared pool. The cast below holds because the
        // ViewHolder always installs a LinearLayoutManager.
        val adapter = ItemAdapter().apply { submitList(components) }
        holder.recyclerView.swapAdapter(adapter, true)
        (holder.recyclerView.layoutManager as LinearLayoutManager).initialPrefetchItemCount =
            prefetchCount
    }

    override fun bindViewWithPayloads(holder: ViewHolder, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindView(holder)
        } else {
            // The adapter is null after onViewRecycled has swapped it out, so a full bind is
            // needed in that case.
            val adapter = holder.recyclerView.adapter as ItemAdapter?
            if (adapter == null) {
                bindView(holder)
            } else {
                for (payload in payloads) {
                    // Any() keeps identity equality, so only this exact object matches. Payloads
                    // of other types are skipped, and several payloads are applied in order.
                    if (payload == UNCHANGED_PAYLOAD) {
                        adapter.submitList(components)
                    } else if (payload is AdapterUpdate) {
                        payload.action.invoke(adapter)
                    }
                }
            }
        }
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view, recycledViewPool)
    }

    class ViewHolder(view: View, viewPool: RecyclerView.RecycledViewPool) : ItemViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById(ViewIds.recycler_view)

        init {
            recyclerView.setHasFixedSize(true)
            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            val margin =
                recyclerView.resources.getDimensionPixelSize(DimenRes.margin_horizontal)
            // Added once per holder in init, since calling addItemDecoration on every bind would
            // stack the spacing.
            recyclerView.addItemDecoration(SpacingItemDecoration(margin))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Detaching the adapter here makes the next payload bind fall back to bindView.
        holder.recyclerView.swapAdapter(null, true)
    }

    companion object {
        // Payload telling a bound holder to resubmit the component list to its adapter
        private val UNCHANGED_PAYLOAD = Any()
    }
}
