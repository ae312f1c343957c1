/*
 * Renders a TV live widget as a title, a section of scheduling items and a show-all button, and
 * all three use the BlueBackground theme overlay. Each scheduling becomes a TvLiveItemView that
 * gets a click action only if it has a deep link, and that action passes the link to
 * navigator.onTitle. The show-all button calls navigator.onLoad.
 */
package app.widget

import be.galtavia.client.entity.media.Scheduling
import be.galtavia.client.entity.widget.TvLiveWidget
import be.galtavia.navigation.Navigator
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.link.Link
import app.widget2.ButtonItem
import app.widget2.TitleWidgetView
import app.widget2.TvLiveItemView
import app.widget2.WidgetComponentList
import pages.ItemRenderContext

class TvLiveMapper(
    val sectionFactory: WidgetComponentList.Builder,
    val context: WidgetConfig,
    navigator: Navigator,
) : WidgetRenderer<TvLiveWidget> {

    private val onShowAll: () -> Unit = {
        navigator.onLoad()
    }

    // Only schedulings with a deep link are clickable
    private val onSchedulingClick: (Scheduling) -> Unit = {
        it.deepLinkUrl?.let(navigator::onTitle)
    }

    /**
     * Keeps the order of widget.schedulings. An item whose deepLinkUrl is null gets a null click
     * action instead of a lambda that does nothing.
     */
    private fun buildSchedulingItems(widget: TvLiveWidget): List<AdapterItem2<*, *>> {
        val items = widget.schedulings.map {
            TvLiveItemView(
                widgetId = widget.id,
                scheduling = it,
                schedulingClickAction = if (it.deepLinkUrl != null) onSchedulingClick else null
            )
        }
        return items
    }

    override fun render(
        context: ItemRenderContext,
        widget: TvLiveWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        // Without schedulings nothing is added, so no title or button appears on its own.
        if (widget.schedulings.isEmpty()) return

        // The same overlay value is used for the title, the section and the button, so all three
        // share one background.
        val background = ThemeOverlay.BlueBackground

        list += TitleWidgetView(
            widgetId = widget.id,
            title = this.context.tvLiveWidgetTitle(),
            themeOverlay = background,
            isMainTitle = this.context.firstWidgetPosition() == widget.position,
        )
        list += sectionFactory.build(
            widgetId = widget.id,
            components = buildSchedulingItems(widget),
            clickAction = background
        )
        list += ButtonItem(
            widgetId = widget.id,
            buttonText = this.context.tvLiveShowAllText(),
            buttonAction = onShowAll,
            themeOverlay = background,
        )
    }

}
