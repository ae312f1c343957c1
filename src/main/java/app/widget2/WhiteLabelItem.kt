/*
 * Shows one partner of a white-label widget as a tappable row with a title and logo. The holder
 * sets the label, starts an asynchronous Coil load of the logo and wires the listener to the
 * clickable container. onViewRecycled cancels the load and clears the image. A tap reports the
 * widget's id, position and title, this entry's index and the partner through partnerClickAction.
 */
package app.widget2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.client.entity.partner.Partner
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils

data class WhiteLabelItem(
    val widgetId: String,
    val widgetPosition: Int,
    val widgetTitle: String,
    val partner: Partner,
    val index: Int,
    val partnerClickAction: (widgetId: String, widgetPosition: Int, widgetTitle: String, entryPosition: Int, partner: Partner) -> Unit?,
) : AdapterItem2<WhiteLabelItem, WhiteLabelItem.ViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_white_label_item

    /**
     * Two items match when widgetId and partner are equal; index, position and title are ignored,
     * so the same partner moved to another index still counts as the same item.
     */
    override fun isSameItem(other: WhiteLabelItem): Boolean = widgetId == other.widgetId && partner == other.partner

    override fun bindView(holder: ViewHolder) {
        holder.bindPartner(partner, View.OnClickListener { view -> handleClick(this, view) })
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun onViewRecycled(holder: ViewHolder) {
        holder.clearImage()
    }

    class ViewHolder(view: View) : ItemViewHolder(view) {

        val titleView: TextView = view.findViewById(ViewIds.title)

        val illustrationView: ImageView = view.findViewById(ViewIds.illustration)

        val clickableContainer: View = view.findViewById(ViewIds.clickable_container)

        fun bindPartner(partner: Partner, listener: View.OnClickListener) {
            titleView.text = partner.label

            Coil.imageLoader(illustrationView.context).enqueue(
                ImageRequest.Builder(illustrationView.context)
                    .data(partner.logoUrl)
                    .target(illustrationView)
                    .build()
            )
            // The listener goes on the container rather than on the title or image, and each bind
            // replaces the previous listener.
            clickableContainer.setOnClickListener(listener)
        }

        fun clearImage() {
            CoilUtils.dispose(illustrationView)
            illustrationView.setImageDrawable(null)
        }
    }

    companion object {

        private fun handleClick(
            item: WhiteLabelItem,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            // The entry position reported is index as given at construction, not the holder's
            // adapter position.
            item.partnerClickAction(item.widgetId, item.widgetPosition, item.widgetTitle, item.index, item.partner)
        }
    }
}
