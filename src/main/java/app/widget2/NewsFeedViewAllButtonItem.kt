/*
 * Shows one button whose text comes from buttonText and whose taps run buttonAction, under the
 * blue background theme overlay. The listener is set at each bind and goes through the companion's
 * onClick, so a reused holder triggers the action of the item bound last.
 */
package app.widget2

import android.view.View
import android.widget.Button
import app.di2.LayoutIds
import app.di2.ViewIds
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

/** UI model for news feed view-all button item. **/
class NewsFeedViewAllButtonItem(
    val widgetId: String,
    val buttonText: CharSequence,
    val buttonAction: ()->Unit,
): AdapterItem2<NewsFeedViewAllButtonItem, NewsFeedViewAllButtonItem.NewsFeedViewAllButtonViewHolder> {
    override val itemType: Int
        get() = LayoutIds.widget_component_news_feed_view_all_button
    override val currentItem: ThemeOverlay
        get() = ThemeOverlay.BlueBackground

    override fun createViewHolder(parent: View): NewsFeedViewAllButtonViewHolder {
        return NewsFeedViewAllButtonViewHolder(parent)
    }

    override fun bindView(holder: NewsFeedViewAllButtonViewHolder) {
        holder.button.text = buttonText
        holder.button.setOnClickListener { onClick(this, it) }
    }

    /**
     * Only the widget id is compared, so new text or a new action under the same id does not count
     * as a content change here.
     */
    override fun areContentsSame(newItem: NewsFeedViewAllButtonItem): Boolean = widgetId == newItem.widgetId

    class NewsFeedViewAllButtonViewHolder(parent: View): ItemViewHolder(parent) {
        val button: Button = itemView.findViewById(ViewIds.button)
    }

    /**
     * Compares all three values, the action included, unlike areContentsSame.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsFeedViewAllButtonItem) return false

        if (widgetId != other.widgetId) return false
        if (buttonText != other.buttonText) return false
        if (buttonAction != other.buttonAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsFeedViewAllButtonItem(widgetId=$widgetId, buttonText=$buttonText, buttonAction=$buttonAction)"
    }

    companion object {
        /**
         * The tapped view is not passed on, because the action takes no arguments.
         */
        private fun onClick(item: NewsFeedViewAllButtonItem, view: View) {
            item.buttonAction.invoke()
        }
    }
}
