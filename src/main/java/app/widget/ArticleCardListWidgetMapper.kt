/*
 * Turns an article list widget into adapter rows: a title row, one horizontally scrolling list of
 * podcast-style cards, and an optional "more" button. The inherited ArticleListWidgetRenderer
 * supplies createMoreAction, getMoreLabel and articleClickHandler, so this class only decides
 * which rows are appended and in what order. A widget without articles adds nothing.
 */
package app.widget

import app.ui2.AdapterItem2
import app.widget2.ButtonItem
import app.widget2.HorizontalPodcastItem
import app.widget2.TitleWidgetView
import app.widget2.WidgetComponentList
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import pages.ItemRenderContext
import tracker.TrackerClient

class ArticleCardListWidgetMapper(
    private val resources: WidgetConfig,
    private val itemFactory: WidgetComponentList.Builder,
    navigator: Navigator,
    tracker: TrackerClient,
) : ArticleListWidgetRenderer(navigator, tracker) {

    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick,
    ) {
        val articles = widget.articles
        // An empty widget adds no rows at all, not even its title.
        if (articles.isEmpty()) {
            return
        }
        list.add(
            TitleWidgetView(
                widgetId = widget.id,
                title = widget.configuration.title,
                isMainTitle = resources.firstWidgetPosition() == widget.position,
                clickAction = createMoreAction(
                    context = context,
                    widget = widget,
                    style = MoreButtonStyle.TITLE,
                )
            )
        )
        // All cards go into a single adapter item rather than one row per article.
        list.add(buildArticleItems(widget.id, articles, onLinkClick))
        // The button row is appended only when createMoreAction returns a non-null action for the
        // BUTTON style.
        createMoreAction(
            context = context,
            widget = widget,
            style = MoreButtonStyle.BUTTON,
        )?.let {
            list.add(
                ButtonItem(
                    widgetId = widget.id,
                    buttonText = getMoreLabel(widget) ?: resources.showAllPodcastsText(),
                    buttonAction = it
                )
            )
        }
    }

    private fun buildArticleItems(
        widgetId: String,
        articles: List<Article>,
        onLinkClick: OnLinkClick
    ): WidgetComponentList {
        return buildList {
            for (article in articles) {
                add(
                    HorizontalPodcastItem(
                        widgetId = widgetId,
                        article = article,
                        articleClickAction = { index, selectedArticle ->
                                articleClickHandler(index, selectedArticle, onLinkClick)
                        }
                    )
                )
            }
        }.let { items ->
            itemFactory.build(widgetId, items, resources.horizontalCardPrefetchCount())
        }
    }
}
