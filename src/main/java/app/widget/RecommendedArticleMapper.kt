/*
 * Renders a recommended-articles widget as three adapter items in a row: a title, a section of
 * horizontal article cards and a show-all button. buildArticleItems creates the cards, and the
 * injected WidgetComponentList.Builder wraps them using a prefetch count from WidgetConfig.
 * Tapping a card logs a tracker event tagged U2C and opens the article by its id. The button calls
 * navigator.onOpen.
 */
package app.widget

import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.RecommendedArticleListWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.link.Link
import app.deeplink.NavigationCommands
import app.widget2.ButtonItem
import app.widget2.HorizontalArticleItem
import app.widget2.TitleWidgetView
import app.widget2.WidgetComponentList
import pages.ItemRenderContext
import tracker.TrackerClient

class RecommendedArticleMapper(
    val context: WidgetConfig,
    val sectionFactory: WidgetComponentList.Builder,
    navigator: Navigator,
    commands: NavigationCommands,
    tracker: TrackerClient,
) : WidgetRenderer<RecommendedArticleListWidget> {

    /**
     * The Int argument is the card's index and is logged as a string under article_index. The
     * Article supplies the id and the type name.
     */
    val onArticleClick: (Int, Article) -> Unit = { art, it ->
        tracker.logEvent("article_card_clicked", mapOf(
            "article_id" to it.id,
            "article_index" to art.toString(),
            "article_type" to it.type.name,
            "widget_source" to "U2C"
        ))
        navigator.onArticleId(it.id)
    }
    private val onShowAll: () -> Unit = {
        navigator.onOpen()
    }

    /**
     * Every card gets the same widget id and the same click lambda. This mapping passes no index,
     * so the index reported on a click comes from the card view.
     */
    private fun buildArticleItems(id: String, data: List<Article>): WidgetComponentList =
        data.map {
            HorizontalArticleItem(
                widgetId = id,
                article = it,
                articleClickAction = onArticleClick,
            )
        }.let { items ->
            sectionFactory.build(
                widgetId = id,
                components = items,
                prefetchCount = context.horizontalCardPrefetchCount(),
            )
        }

    override fun render(
        context: ItemRenderContext,
        widget: RecommendedArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        // With no articles, neither the title nor the button is added.
        if (widget.articles.isEmpty()) return

        list += TitleWidgetView(
            widgetId = widget.id,
            title = this.context.recommendedArticlesTitle(),
            isMainTitle = this.context.firstWidgetPosition() == widget.position,
        )
        list += buildArticleItems(
            id = widget.id,
            data = widget.articles,
        )
        list += ButtonItem(
            widgetId = widget.id,
            buttonText = this.context.recommendedArticlesButtonText(),
            buttonAction = onShowAll,
        )
    }

}
