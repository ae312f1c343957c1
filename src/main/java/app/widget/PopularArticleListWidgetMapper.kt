/*
 * Renders popular articles as a title row plus one vertical card per article, up to the configured
 * maximum. All cards share one click handler, which opens the article by id and then logs its
 * index and type.
 */
package app.widget

import app.ui2.AdapterItem2
import app.widget2.TitleWidgetView
import app.widget2.VerticalArticleItem
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.PopularArticleListWidget
import be.galtavia.navigation.Navigator
import pages.ItemRenderContext
import tracker.TrackerClient

class PopularArticleListWidgetMapper(
    private val resources: WidgetConfig,
    private val navigator: Navigator,
    private val tracker: TrackerClient
) : WidgetRenderer<PopularArticleListWidget> {

    override fun render(
        context: ItemRenderContext,
        widget: PopularArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick
    ) {
        // Without articles not even the title is added.
        if (widget.articles.isEmpty()) {
            return
        }
        // Unlike the other article widgets, this title gets no click action.
        list.add(
            TitleWidgetView(
                widgetId = widget.id,
                title = widget.configuration.title,
                isMainTitle = resources.firstWidgetPosition() == widget.position
            )
        )
        // A null maximum means no limit; a maximum of 5 with 8 articles shows the first 5, and a
        // negative maximum makes take throw.
        val articles = widget.articles.take(widget.configuration.maxArticles ?: Int.MAX_VALUE)
        for (article in articles) {
            list.add(
                VerticalArticleItem(
                    widgetId = widget.id,
                    article = article,
                    articleClickAction = articleClickHandler,
                    spanSize = resources.verticalArticleSpanSize(),
                )
            )
        }
    }

    /**
     * Navigation runs before the tracking event, and the index is sent as a string.
     */
    private val articleClickHandler: (Int, Article) -> Unit =
        { index, article ->
            navigator.onArticleId(article.id)
            tracker.logEvent(
                "article_card_clicked",
                mapOf(
                    "article_id" to article.id,
                    "article_index" to index.toString(),
                    "article_type" to article.type.name
                )
            )
        }

}
