/*
 * Renders a two-action banner widget as a single TwoActionsBannerItem built from the widget's
 * optional configuration, so a missing configuration yields null for every field. Button taps go
 * through one shared clickTracker lambda. It logs which button was pressed along with the widget's
 * id, order and title, then navigates to the link it receives. The primary and secondary text
 * links go to the caller's onLinkClick instead.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.widget.TwoActionsBannerWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.TwoActionsBannerItem
import pages.ItemRenderContext
import tracker.TrackerClient

class TwoActionsBannerRenderer(
    navigator: Navigator,
    tracker: TrackerClient
) : WidgetRenderer<TwoActionsBannerWidget> {

    /**
     * The item supplies the button, widget id, order, title and target link. A null title is
     * logged as an empty string, and because of the !! a null link throws NullPointerException
     * before navigator.onTitle is reached.
     */
    private val clickTracker: (TwoActionsBannerItem.ButtonAction, String, Int, String?, String?) -> Unit =
        { action, widgetId, widgetOrder, widgetTitle, link ->
            val value = when (action) {
                TwoActionsBannerItem.ButtonAction.PRIMARY -> "primary_action_button"
                TwoActionsBannerItem.ButtonAction.SECONDARY -> "secondary_action_button"
            }
            val params = linkedMapOf<String, Any?>().apply {
                put("action", value)
                put("widget_id", widgetId)
                put("widget_order", widgetOrder)
                put("widget_title", widgetTitle ?: "")
            }

            tracker.logEvent("two_actions_banner_widget_clicked", params)
            navigator.onTitle(link!!)
        }

    override fun render(context: ItemRenderContext, widget: TwoActionsBannerWidget, items: MutableList<AdapterItem2<*, *>>, onLinkClick: (Link) -> Unit) {
        val configuration = widget.configuration
        items.add(
            TwoActionsBannerItem(
                widgetId = widget.id,
                widgetPosition = widget.position,
                buttonAction = clickTracker,
                title = configuration?.title,
                description = configuration?.description,
                textColor = configuration?.textColor,
                backgroundColor = configuration?.backgroundColor,
                logo = configuration?.logo,
                donationButtonUrl = configuration?.donationUrl,
                challengeButtonUrl = configuration?.challengeUrl,
                primaryLink = configuration?.link,
                secondaryLink = configuration?.secondaryLink,
                onPrimaryLinkClicked = { widget.configuration?.link?.let(onLinkClick) },
                onSecondaryLinkClicked = { widget.configuration?.secondaryLink?.let(onLinkClick) })
        )
    }
}
