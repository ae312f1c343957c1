/*
 * Describes a list item that creates and binds its own view holder; the lifecycle hooks do nothing
 * by default, and binding with payloads falls back to a full bind.
 */
package app.ui2

import android.view.View

interface AdapterItem2<
        T : AdapterItem2<T, VH>,
        VH : ItemViewHolder
        > : IntPicker, PlaybackState,DiffItem<T> {
    val itemType : Int

    fun createViewHolder(view : View) : VH

    fun bindView(viewHolder: VH)

    fun onViewRecycled(viewHolder: VH) {}

    fun onFailedToRecycleView(viewHolder: VH): Boolean = false

    fun onViewAttachedToWindow(viewHolder: VH) {}

    fun unbindView(viewHolder: VH) {}

    fun bindViewWithPayloads(
        viewHolder: VH,
        payloads: List<Any>,
    ) {
        bindView(viewHolder)
    }
}
