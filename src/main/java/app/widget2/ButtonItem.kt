/*
 * Describes one button row for an adapter. It holds the text, the click callback and an optional
 * theme overlay, creates a ButtonViewHolder for the widget_component_button layout, and binds the
 * text and listener into that holder. Rows are matched by widgetId alone, and the change payload
 * depends only on whether the text differs, while equals covers all four properties.
 */
package app.widget2

import android.view.View
import android.widget.Button
import app.di2.LayoutIds
import app.di2.ViewIds
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder

class ButtonItem(
    val widgetId: String,
    val buttonText: CharSequence,
    val buttonAction: () -> Unit,
    val themeOverlay: ThemeOverlay? = null,
) : AdapterItem2<ButtonItem, ButtonItem.ButtonViewHolder> {
    override val itemType: Int get() = LayoutIds.widget_component_button
    override val currentItem: ThemeOverlay? get() = themeOverlay

    /**
     * Identity rests on widgetId alone, so a row whose text or action changed still counts as the
     * same row.
     */
    override fun isSameItem(other: ButtonItem): Boolean {
        return (this.widgetId == other.widgetId)
    }

    /**
     * If the text is unchanged this returns the shared marker, otherwise null: "Play" against
     * "Play" gives stabilityMarker, and "Play" against "Pause" gives null.
     */
    override fun getChangePayload(other: ButtonItem): Any? {
        return if (this.buttonText == other.buttonText) {
            stabilityMarker
        } else {
            null
        }
    }

    override fun bindView(holder: ButtonViewHolder) {
        holder.buttonView.text = buttonText
        // Setting the listener on every bind replaces the one left by a previous item on a reused
        // Button.
        holder.buttonView.setOnClickListener { buttonAction() }
    }

    override fun createViewHolder(view: View): ButtonViewHolder {
        return ButtonViewHolder(view)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ButtonItem) return false

        if (widgetId != other.widgetId) return false
        if (buttonText != other.buttonText) return false
        if (buttonAction != other.buttonAction) return false
        if (themeOverlay != other.themeOverlay) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonAction.hashCode()
        result = 31 * result + (themeOverlay?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "ButtonItem(widgetId=$widgetId, buttonText=$buttonText, buttonAction=$buttonAction, themeOverlay=$themeOverlay)"
    }

    class ButtonViewHolder(
        view: View,
    ) : ItemViewHolder(view) {
        val buttonView = view.findViewById<Button>(ViewIds.button)
    }

    companion object {
        // Change payload returned when the button text is unchanged.
        private val stabilityMarker = Any()
    }
}
