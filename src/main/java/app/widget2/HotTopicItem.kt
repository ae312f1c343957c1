/*
 * Shows one hot topic as a tag chip inside a widget. Binding sets the chip text to the topic title
 * and attaches the click listener. A tap passes the widget id, position, widget title and topic to
 * the supplied callback.
 */
package app.widget2

import android.view.View
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.client.entity.topics.HotTopic

data class HotTopicItem(
    val widgetId: String,
    val widgetPosition: Int,
    val widgetTitle: String,
    val hotTopic: HotTopic,
    val clickAction: (widgetId: String, pos: Int, widgetTitle: String, hotTopic: HotTopic) -> Unit
) : AdapterItem2<HotTopicItem, HotTopicItem.ViewHolder> {
    override val itemType: Int get() = LayoutIds.widget_component_hot_topic_item

    class ViewHolder(view: View) : ItemViewHolder(view) {
        val tagChip: TextView = view.findViewById(ViewIds.tag_chip)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun areContentsSame(other: HotTopicItem): Boolean {
        // Only widgetId and the topic source are compared, so a changed title or position with the
        // same source is not reported as a content difference.
        return widgetId == other.widgetId && hotTopic.source == other.hotTopic.source
    }

    override fun bindView(holder: ViewHolder) {
        holder.tagChip.text = hotTopic.title
        holder.itemView.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        clickAction.invoke(
            widgetId,
            widgetPosition,
            widgetTitle,
            hotTopic
        )
    }
}
