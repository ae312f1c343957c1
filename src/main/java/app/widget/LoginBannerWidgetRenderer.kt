/*
 * Shows a login banner built from the widget's configuration and logs an analytics event when it
 * is clicked. Navigation itself is left to the view, which receives the navigator.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.widget.LoginBannerWidget
import be.galtavia.client.entity.widget.LoginBannerWidgetConfiguration
import be.galtavia.navigation.Navigator
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.widget2.LoginBannerWidgetView
import pages.ItemRenderContext
import tracker.TrackerClient

class LoginBannerWidgetRenderer(
    tracker: TrackerClient,
    private val navigator: Navigator
) : WidgetRenderer<LoginBannerWidget> {

    /**
     * The tracker is captured here rather than stored, and the event carries only the widget id
     * and position.
     */
    private val onLoginBannerClick: (String, Int) -> Unit = { widgetId, widgetPosition ->
        val event = mutableMapOf(
            "widget_id" to widgetId,
            "widget_order" to widgetPosition
        )
        tracker.logEvent("widget_loginbanner_clicked", event)
    }

    override fun render(
        context: ItemRenderContext,
        widget: LoginBannerWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {

        val configuration = widget.configuration
        // Only a missing format or exactly "16x9" renders; for example "4x3" adds nothing, while a
        // null configuration still adds a banner whose content fields are all null.
        if (configuration?.imageFormat != null && configuration.imageFormat != "16x9")
            return

        list += LoginBannerWidgetView(
            widget.id,
            widget.position,
            onLoginBannerClick,
            widget.configuration?.image?.url,
            widget.configuration?.imageDescription,
            widget.configuration?.title,
            widget.configuration?.text,
            widget.configuration?.urlLabel,
            widget.configuration?.backgroundColor,
            widget.configuration?.theme?.let {
                // Each configuration theme maps to one overlay, and a null theme passes null.
                when (it) {
                    LoginBannerWidgetConfiguration.Theme.DARK -> ThemeOverlay.Dark
                    LoginBannerWidgetConfiguration.Theme.LIGHT -> ThemeOverlay.Light
                }
            },
            navigator
        )
    }

    companion object {
        const val DEFAULT_SPAN = 8
    }
}
