/*
 * Shared logic for renderers of article-list widgets. It builds the "more" action from the
 * widget's link or dossier context, picks its label, opens a tooltip target, and logs tracker
 * events for those clicks and for article-card taps. Subclasses call createMoreAction once per
 * button style and wrap the returned lambda in their own view items. Tracking is folded into that
 * lambda, so each tap logs before it navigates. The navigator and tracker passed in are the only
 * state these helpers share.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.client.entity.widget.ArticleListWidgetConfiguration
import be.galtavia.navigation.Navigator
import pages.DossierItem
import pages.ArticleItem
import pages.ItemRenderContext
import tracker.TrackerClient
import java.net.URL

private typealias ThreeArgAction<A, B, C> = (A, B, C) -> Unit

abstract class ArticleListWidgetRenderer(
    protected val navigator: Navigator,
    protected val tracker: TrackerClient
) : WidgetRenderer<ArticleListWidget> {

    /**
     * trackerValue is sent as the "type" parameter of the more-clicked event, which tells title
     * taps apart from button taps.
     */
    protected enum class MoreButtonStyle(val trackerValue: String) {
        BUTTON("button"),
        TITLE("title")
    }

    /**
     * Crée l'action à déclencher lors du clic sur le bouton "Voir plus".
     *
     * Priorité aux liens déclarés dans [ArticleListWidget.configuration.link], sinon navigation vers le dossier.
     */
    protected fun createMoreAction(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        style: MoreButtonStyle
    ): (() -> Unit)? {
        val link = widget.configuration.link?.url
        val dossier = widget.context?.dossier
        // Branches are checked in order: a url containing "mon-compte" calls navigator.onBack, any
        // other url goes to onTitle, and the dossier is used only when there is no url. With
        // neither, null is returned so callers can leave the button out.
        return when {
            link?.contains("mon-compte") == true -> { { navigator.onBack() } }
            link != null -> { { navigator.onTitle(link) } }
            dossier != null -> {
                {
                    // The current page content picks the navigation call. For a DossierItem the
                    // second argument is true only when the widget's dossier is that same page;
                    // other content types do nothing.
                    when (val content = context.content.resource) {
                        is DossierItem -> navigator.onPageSelected(
                            dossier.id,
                            dossier.id == content.id
                        )

                        is ArticleItem -> {
                            navigator.onStateChanged(content.id, false)
                        }
                    }
                }
            }

            else -> null
        }?.let { action -> { trackMoreClicked(widget, style); action() } }
    }

    protected fun getMoreLabel(widget: ArticleListWidget): String? {
        val config = widget.configuration.link
        // A label is offered only together with a url, and a blank label gives null so callers
        // fall back to their default text.
        if (config?.url == null) return null
        return config.label?.takeIf(String::isNotBlank)
    }

    protected fun openTooltip(widget: ArticleListWidget) {
        val tooltip = widget.configuration.tooltip
        // The tooltip value counts as an article id only when its type equals "article", ignoring
        // case; otherwise only the url can be used.
        val value = tooltip?.takeIf {
            it.type?.equals("article", ignoreCase = true) == true
        }?.value
        val url = tooltip?.url
        trackTooltipClicked(widget, tooltip, url, value)

        when {
            // A numeric value wins over the url, e.g. value "42" opens article 42 even when a url
            // is set. A non-numeric value falls through to the url, and with neither nothing
            // opens, although the click was already logged above.
            value?.toLongOrNull() != null -> navigator.onArticleId(value.toLong())
            url != null -> navigator.onUrl(URL(url))
        }
    }

    protected fun trackMoreClicked(widget: ArticleListWidget, style: MoreButtonStyle) {
        // The linked map keeps the parameters in insertion order, and null entries such as a
        // missing title are still put.
        val params = linkedMapOf<String, Any?>().apply {
            put("widget_id", widget.id)
            put("widget_order", widget.position)
            put("widget_alias", widget.configuration.layout.typeName)
            put("widget_title", widget.configuration.title)
            put("type", style.trackerValue)
        }
        tracker.logEvent("widget_article_list_more_clicked", params)
    }

    protected fun trackTooltipClicked(
        widget: ArticleListWidget,
        tooltip: ArticleListWidgetConfiguration.Tooltip?,
        url: String?,
        value: String?
    ) {
        val params = linkedMapOf<String, Any?>().apply {
            put("widget_id", widget.id)
            put("widget_title", widget.configuration.title)
            put("widget_tooltip_label", tooltip?.label)
            put("widget_tooltip_url", url)
            put("widget_tooltip_value", value)
        }
        tracker.logEvent("widget_article_tooltip_clicked", params)
    }

 /**
  * Logs the card click with the article id and type name, then opens the article by id; the
  * position and link-callback arguments are not read.
  */
 protected val articleClickHandler:  ThreeArgAction<Int, Article, (Link) -> Unit>  = { _, article, _ ->
        val params = linkedMapOf<String, Any?>().apply {
            put("article_id", article.id)
            put("article_type", article.type.name)
        }
        tracker.logEvent("article_card_clicked", params)
        navigator.onArticleId(article.id)
    }

    private companion object {
        const val DEFAULT_ITEM_COUNT = 8
    }
}
