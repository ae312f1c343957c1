/*
 * Shows a widget's heading in a list. bindView writes the title and subtitle into the holder's two
 * text views and hides the subtitle view when the subtitle is empty.
 */
package app.widget2

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.di2.LayoutIds
import app.di2.ViewIds
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import ui.gesture.ViewExtensions

/** UI model for Auvio title text item. **/
class AuvioTitleItem(
    val widgetId: String,
    val title: String,
    val subtitle: String,
) : AdapterItem2<AuvioTitleItem, AuvioTitleItem.AuvioTitleViewHolder> {
    override val itemType: Int
        get() = LayoutIds.widget_component_auvio_title
    override val currentItem: ThemeOverlay
        get() = ThemeOverlay.Auvio

    override fun createViewHolder(parent: View): AuvioTitleViewHolder {
        return AuvioTitleViewHolder(parent)
    }

    override fun bindView(holder: AuvioTitleViewHolder) {
        holder.titleView.text = title
        holder.subtitleView.text = subtitle
        // isVisible false means GONE, so an empty subtitle takes no space.
        holder.subtitleView.isVisible = subtitle.isNotEmpty()
    }

    /**
     * Only the widget id decides content sameness, so a changed title or subtitle under the same
     * id is not treated as a content change here.
     */
    override fun areContentsSame(newItem: AuvioTitleItem): Boolean = widgetId == newItem.widgetId

    class AuvioTitleViewHolder(parent: View): ItemViewHolder(parent) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val subtitleView: TextView = itemView.findViewById(ViewIds.subtitle)

        /**
         * Runs once per holder, when its view is created, not on each bind.
         */
        init {
            ViewExtensions.setAccessibility(itemView, true)
        }
    }

    /**
     * Compares all three values, unlike areContentsSame.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuvioTitleItem) return false

        if (widgetId != other.widgetId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuvioTitleItem(widgetId=$widgetId, title=$title, subtitle=$subtitle)"
    }
}
