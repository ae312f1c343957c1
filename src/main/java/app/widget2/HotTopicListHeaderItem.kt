/*
 * Adapter item for a hot-topic list header that writes its title into the layout's title view and
 * marks the whole row as an accessibility heading.
 */
package app.widget2

import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.di2.LayoutIds
import app.di2.ViewIds

data class HotTopicListHeaderItem(val widgetId: String, val title: CharSequence) :
    AdapterItem2<HotTopicListHeaderItem, HotTopicListHeaderItem.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_hot_topic_header

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun bindView(holder: ViewHolder) {
        holder.titleView.text = title
    }

    /**
     * Only widgetId is compared, so two headers with the same widgetId but different titles count
     * as the same content.
     */
    override fun areContentsSame(newItem: HotTopicListHeaderItem): Boolean =
        widgetId == newItem.widgetId

    class ViewHolder(view: View) : ItemViewHolder(view) {

        val titleView: TextView = view.findViewById(ViewIds.title)

        init {
            ViewCompat.setAccessibilityHeading(view, true)
        }
    }
}
