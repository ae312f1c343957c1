/*
 * Renders an article-list widget with its first article as one large featured view and hands the
 * rest to the ArticleGridRenderer. These sit between a title row and an optional "more" button,
 * all appended to the items list in that order. An empty article list adds nothing.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.RaldeTorWidgetView
import app.widget2.ButtonItem
import app.widget2.TitleWidgetView
import pages.ItemRenderContext
import tracker.TrackerClient

class FeaturedArticleListRenderer(
    private val listConfig: WidgetConfig,
    private val moreArticlesFactory: ArticleGridRenderer,
    navigator: Navigator,
    tracker: TrackerClient,
) : ArticleListWidgetRenderer(navigator, tracker) {
    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        items: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit,
    ) {
        val articles = widget.articles
        if (articles.isEmpty()) return

        items += TitleWidgetView(
            widgetId = widget.id,
            title = widget.configuration.title,
            isMainTitle = listConfig.firstWidgetPosition() == widget.position,
            clickAction = createMoreAction(context, widget, MoreButtonStyle.TITLE),
        )

        // Because of the emptiness check above, first() always has an element here.
        val article = articles.first()
        items += RaldeTorWidgetView(
            widgetId = widget.id,
            article = article,
            onArticleClick = { article -> articleClickHandler(0, article, onLinkClick) },
        )
        val size = articles.size
        // The remaining articles go to the grid, e.g. five articles pass indices 1 to 4. With a
        // single article the grid call is skipped.
        if (size > 1) {
            items += moreArticlesFactory.buildArticleItems(widget.id, articles.subList(1, size),onLinkClick)
        }

        createMoreAction(context, widget, MoreButtonStyle.BUTTON)?.let { action ->
            items += ButtonItem(
                widgetId = widget.id,
                buttonText = getMoreLabel(widget) ?: listConfig.showAllText(),
                buttonAction = action
            )
        }
    }
}
