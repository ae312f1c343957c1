/*
 * Turns a radio widget entry into an adapter item backed by a ComposeView. bindView passes the
 * title, its click action and the radio list to the ViewHolder. The holder maps each WidgetRadio
 * to a RadioWidgetUiModel, picking the logo by the context's light or dark theme, and sets a
 * RadioWidget composable as the content. Each radio's click reports the parent widget id, position
 * and title, along with the radio and its index in the list.
 */
package app.widget2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.isLightTheme
import be.galtavia.client.entity.media.WidgetRadio
import radio2.RadioWidget
import widget.RadioWidgetUiModel

class RadioWidgetView(
    val themeOverlay: ThemeOverlay?,
    val widgetId: String,
    val widgetPosition: Int,
    val title: String,
    val isMainTitle: Boolean,
    val titleClickAction: () -> Unit,
    val radios: List<WidgetRadio>,
    val radioClickAction: (String, Int, String, WidgetRadio, Int) -> Unit,
) : AdapterItem2<RadioWidgetView, RadioWidgetView.ViewHolder> {
    override val currentItem: ThemeOverlay? get() = themeOverlay

    override val itemType: Int get() = LayoutIds.widget_component_radio_item

    override val isLive: Boolean get() = false

    override fun isSameItem(other: RadioWidgetView): Boolean {
        // Two items are the same only when the widgetId matches and the channel ids appear in the
        // same order; for example, ids [a, b] against [b, a] are not the same item.
        return (widgetId == other.widgetId && radios.map { it.channel.id } == other.radios.map { it.channel.id })
    }

    override fun bindView(holder: ViewHolder) {
        holder.bind(widgetId, widgetPosition, title, isMainTitle, titleClickAction, radios, radioClickAction)
    }

    override fun createViewHolder(view: View): ViewHolder {
        // The layout for itemType must have a ComposeView root, or this cast throws.
        return ViewHolder(view as ComposeView)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RadioWidgetView) return false

        if (themeOverlay != other.themeOverlay) return false
        if (widgetId != other.widgetId) return false
        if (widgetPosition != other.widgetPosition) return false
        if (title != other.title) return false
        if (isMainTitle != other.isMainTitle) return false
        if (titleClickAction != other.titleClickAction) return false
        // Radios compare element by element with WidgetRadio equals. The two callbacks compare
        // through their own equals, so newly captured lambdas make items unequal.
        if (radios != other.radios) return false
        if (radioClickAction != other.radioClickAction) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = themeOverlay.hashCode()
        result = 31 * result + widgetId.hashCode()
        result = 31 * result + widgetPosition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isMainTitle.hashCode()
        result = 31 * result + titleClickAction.hashCode()
        result = 31 * result + radios.hashCode()
        result = 31 * result + radioClickAction.hashCode()
        return result
    }

    public override fun toString(): String {
        return "RadioWidgetView(themeOverlay=$themeOverlay, widgetId=$widgetId, widgetPosition=$widgetPosition, title=$title, isMainTitle=$isMainTitle, titleClickAction=$titleClickAction, radios=$radios, radioClickAction=$radioClickAction)"
    }

    class ViewHolder(val composeView: ComposeView) : ItemViewHolder(composeView) {
        fun bind(
            parentWidgetId: String,
            widgetPos: Int,
            widgetTitle: String,
            isMainTitle: Boolean,
            widgetClickAction: () -> Unit,
            widgetRadios: List<WidgetRadio>,
            radioClickAction: (String, Int, String, WidgetRadio, Int) -> Unit,
        ) {
            val radioUiModels = widgetRadios.mapIndexed { idx, radio ->
                RadioWidgetUiModel(
                    imageUrl = radio.channel.getLogoUrl(composeView.context.isLightTheme()),
                    title = radio.channel.label,
                    program = radio.scheduling?.title,
                    onClick = {
                        radioClickAction(parentWidgetId, widgetPos, widgetTitle, radio, idx)
                    },
                )
            }
            composeView.setContent {
                RadioWidget(
                    title = widgetTitle,
                    lineDecoration = isMainTitle,
                    radios = radioUiModels,
                    onMoreClick = widgetClickAction,
                )
            }
        }
    }
}
