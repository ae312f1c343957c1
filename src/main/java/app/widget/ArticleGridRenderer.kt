/*
 * Turns an article-list widget into adapter rows appended in a fixed order: a title, one
 * horizontal group holding a card per article, and an optional bottom button. Clicks on the title,
 * the button and the cards all go through actions and handlers inherited from
 * ArticleListWidgetRenderer, and the caller's onLinkClick is passed on to the cards.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.ButtonItem
import app.widget2.HorizontalArticleItem
import app.widget2.TitleWidgetView
import app.widget2.WidgetComponentList
import pages.ItemRenderContext
import tracker.TrackerClient

class ArticleGridRenderer(
    private val settings: WidgetConfig,
    private val groupFactory: WidgetComponentList.Builder,
    navigator: Navigator,
    tracker: TrackerClient
) : ArticleListWidgetRenderer(navigator, tracker) {

    fun buildArticleItems(
        widget: String,
        articles: List<Article>,
        onLinkClick: (Link) -> Unit
    ): WidgetComponentList {
        // Each article becomes one HorizontalArticleItem in input order; the fold keeps appending
        // to the same mutable list and returns it as the accumulator at each step.
        val items = articles.fold(mutableListOf<AdapterItem2<*, *>>()) { acc, article ->
            acc += HorizontalArticleItem(widget, article) { i, a -> articleClickHandler(i, a, onLinkClick) }
            acc
        }
        // All cards go into one group built with the configured horizontal prefetch count.
        return groupFactory.build(widget, items, settings.horizontalCardPrefetchCount())
    }

    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        val widgetId = widget.id
        val articles = widget.articles
        // An empty article list adds nothing at all, not even the title.
        if (articles.isEmpty()) return
        // The third argument is true only for the widget at settings.firstWidgetPosition().
        list += TitleWidgetView(
            widgetId,
            widget.configuration.title,
            settings.firstWidgetPosition() == widget.position,
            clickAction = createMoreAction(
                context,
                widget,
                MoreButtonStyle.TITLE
            )
        )
        list += buildArticleItems(widgetId, articles, onLinkClick)

        // A bottom button is added only when the BUTTON-style more action is non-null; its label
        // falls back to settings.showAllText() when getMoreLabel returns null.
        createMoreAction(context, widget, MoreButtonStyle.BUTTON)?.let {
                view ->
            list += ButtonItem(
                widgetId,
                getMoreLabel(widget) ?: settings.showAllText(),
                view
            )
        }

    }
}
