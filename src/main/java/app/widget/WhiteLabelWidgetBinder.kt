/*
 * Renders a partner widget into a flat adapter list: a title, a section of partner items, then an
 * optional button. Nothing is added when the widget has no partners. The configured URL, if
 * present, becomes one action that both the title and the button share. Every partner tap goes
 * through one handler, which logs a tracking event and then navigates to the partner's share URL.
 */
package app.widget

import app.link.Link
import app.ui2.AdapterItem2
import app.widget2.ButtonItem
import app.widget2.TitleWidgetView
import app.widget2.WhiteLabelItem
import app.widget2.WidgetComponentList
import be.galtavia.client.entity.partner.Partner
import be.galtavia.client.entity.widget.WhiteLabelWidget
import be.galtavia.client.entity.widget.WhiteLabelWidgetConfiguration
import be.galtavia.navigation.Navigator
import pages.ItemRenderContext
import tracker.TrackerClient

class WhiteLabelWidgetBinder(
    private val sectionFactory: WidgetComponentList.Builder,
    private val widgetResources: WidgetConfig,
    private val navigator: Navigator,
    tracker: TrackerClient
) : WidgetRenderer<WhiteLabelWidget> {

    /**
     * One handler instance serves every item this binder builds. It returns null when the partner
     * has no share URL.
     */
    private val onPartnerClick: (String, Int, String, Int, Partner) -> Unit? = PartnerClickHandler(tracker, navigator)

    override fun render(
        context: ItemRenderContext,
        widget: WhiteLabelWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        val configuration: WhiteLabelWidgetConfiguration = widget.configuration
        // This check runs before anything is appended, so an empty widget adds no orphan title.
        if (widget.partners.isEmpty()) return
        val urlAction = createUrlAction(widget)

        list += TitleWidgetView(
            widgetId = widget.id,
            title = configuration.title,
            isMainTitle = widgetResources.firstWidgetPosition() == widget.position,
            clickAction = urlAction
        )
        list += sectionFactory.build(widget.id, buildItems(widget))

        // The button appears only when a URL exists. Without a URL label it uses the generic "show
        // all partners" text.
        urlAction?.let {
            list += ButtonItem(
                widgetId = widget.id,
                buttonText = configuration.urlLabel ?: widgetResources.showAllPartnersText(),
                buttonAction = it
            )
        }
    }

    /**
     * The index is the partner's zero-based place in the list and is passed on as the item order
     * for tracking.
     */
    private fun buildItems(widget: WhiteLabelWidget): List<AdapterItem2<*, *>> =
        widget.partners.mapIndexed { index, partner ->
            WhiteLabelItem(
                widgetId = widget.id,
                widgetPosition = widget.position,
                widgetTitle = widget.configuration.title,
                partner = partner,
                index = index,
                partnerClickAction = onPartnerClick
            )
        }

    /**
     * Returns null when no URL is configured, and then neither the title nor the button gets an
     * action. The returned function keeps the URL and navigates to it each time it is called.
     */
    private fun createUrlAction(widget: WhiteLabelWidget): (() -> Unit)? {
        val url = widget.configuration.url ?: return null
        return object : () -> Unit {

            override fun invoke() = navigate()

            private fun navigate() = navigator.onTitle(url)
        }
    }

    private class PartnerClickHandler(
        private val tracker: TrackerClient,
        private val navigator: Navigator
    ) : (String, Int, String, Int, Partner) -> Unit? {

        override fun invoke(
            widgetId: String,
            widgetOrder: Int,
            widgetTitle: String,
            itemOrder: Int,
            partner: Partner
        ): Unit? {
            // These keys are the tracking event's parameters. partner.id and widgetId identify
            // what was tapped, and both orders locate it on the page.
            val params = mapOf(
                "item_id" to partner.id,
                "item_order" to itemOrder,
                "widget_id" to widgetId,
                "widget_order" to widgetOrder,
                "widget_title" to widgetTitle
            )
            tracker.logEvent("widget_partners_item_clicked", params)

            // Navigation happens after logging and only when a share URL exists. Otherwise the
            // result is null.
            return partner.share?.url?.let(navigator::onTitle)
        }
    }
}
