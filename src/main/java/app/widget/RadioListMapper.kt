/*
 * Turns a non-empty radio list widget into one RadioWidgetView with a teal background. Its title
 * comes from WidgetConfig, and it is marked as the main title when the widget sits at the first
 * widget position. Tapping a radio logs the widget and channel details, then opens the mini radio
 * player for that channel. Tapping the title calls the navigator's doNothing.
 */
package app.widget

import be.galtavia.client.entity.media.WidgetRadio
import be.galtavia.client.entity.widget.RadioListWidget
import be.galtavia.navigation.ActivityNavigator
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.link.Link
import app.widget2.RadioWidgetView
import pages.ItemRenderContext
import radio.toSimpleChannel
import tracker.TrackerClient

class RadioListMapper(
    val context: WidgetConfig,
    navigator: ActivityNavigator,
    tracker: TrackerClient,
) : WidgetRenderer<RadioListWidget> {

    val onOpen: () -> Unit = {
        navigator.doNothing()
    }

    /**
     * The channel key and label are taken from the tapped radio. The channel is converted with
     * toSimpleChannel before it is handed to the mini player.
     */
    val onItemClick: (widgetId: String, widgetOrder: Int, widgetTitle: String, radio: WidgetRadio, itemOrder: Int) -> Unit =
        { id, position, title, radio, order ->
            tracker.logEvent("widget_radios_item_clicked", mapOf(
                "widget_id" to id,
                "widget_order" to position,
                "widget_title" to title,
                "channel_key" to radio.channel.key,
                "channel_label" to radio.channel.label,
                "item_order" to order,
            ))
            navigator.openMiniRadioPlayer(radio.channel.toSimpleChannel())
        }

    override fun render(
        context: ItemRenderContext,
        widget: RadioListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        // An empty radio list adds no item at all, not even the title.
        if (widget.radios.isEmpty()) return

        list += RadioWidgetView(
            themeOverlay = ThemeOverlay.TealBackground,
            widgetId = widget.id,
            widgetPosition = widget.position,
            title = this.context.liveRadiosTitle().toString(),
            isMainTitle = this.context.firstWidgetPosition() == widget.position,
            titleClickAction = onOpen,
            radios = widget.radios,
            radioClickAction = onItemClick,
        )
    }

}
