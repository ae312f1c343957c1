/*
 * Maps a promo banner widget to a single PromoBannerWidgetView adapter item. Widgets whose image
 * format is not 16x9 are skipped. The view gets the shared onClick lambda, which logs a tracker
 * event and then passes the button URL to the navigator. Two specific paths go through onShare
 * with a URL rewritten by buildWebviewUrl, and every other URL goes to onTitle unchanged.
 */
package app.widget

import android.net.Uri
import be.galtavia.client.entity.widget.PromoBannerWidget
import be.galtavia.client.entity.widget.PromoBannerWidgetConfiguration
import be.galtavia.navigation.Navigator
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.link.Link
import app.widget2.PromoBannerWidgetView
import pages.ItemRenderContext
import tracker.TrackerClient
import java.net.URI
import java.net.URL

class PromoBannerMapper(
    navigator: Navigator,
    tracker: TrackerClient,
) : WidgetRenderer<PromoBannerWidget> {

    /**
     * The view calls this with the widget id, its position and the button URL. Only the id and
     * position are logged, and the URL alone decides which navigator call is made.
     */
    private val onClick: (String, Int, String) -> Unit = { id, position, url ->
        tracker.logEvent(
            "widget_promobanner_clicked",
            mapOf<String, Any>(
                "widget_id" to id,
                "widget_order" to position
            )
        )
        // Election pages are opened through their Android webview variant
        if (Uri.parse(url).path.let { it == "/elections-2024/resultats" || it == "/elections-2024/en-direct" })
            navigator.onShare(resolveWebviewUrl(url))
        else
            navigator.onTitle(url)
    }

    private fun resolveWebviewUrl(url: String): URL = url.buildWebviewUrl()
    private fun String.buildWebviewUrl(): URL = URI.create(this).let { uri ->
        val newScheme = uri.scheme
        val newAuthority = uri.authority
        val newPath = "/webview/android" + uri.path
        val newQuery = uri.query
        val newFragment = uri.fragment

        URI(newScheme, newAuthority, newPath, newQuery, newFragment).toURL()
    }

    override fun render(
        context: ItemRenderContext,
        widget: PromoBannerWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        val config: PromoBannerWidgetConfiguration = widget.configuration
        // Any other format adds nothing to the list for this widget.
        if (config.imageFormat != "16x9") return

        // The background colour prefers the nested background's colour and falls back to the flat
        // backgroundColor field when that is null.
        list += PromoBannerWidgetView(
            widgetId = widget.id,
            widgetPosition = widget.position,
            buttonAction = onClick,
            imageUrl = config.image?.url,
            illustrationContentDescription = config.imageDescription,
            title = config.title,
            subTitle = config.text,
            buttonText = config.urlLabel,
            buttonUrl = config.url,
            backgroundColor = config.background?.color ?: config.backgroundColor,
            themeOverlay = when(config.theme) {
                PromoBannerWidgetConfiguration.Theme.LIGHT -> ThemeOverlay.Light
                PromoBannerWidgetConfiguration.Theme.DARK -> ThemeOverlay.Dark
            }
        )
    }

}
