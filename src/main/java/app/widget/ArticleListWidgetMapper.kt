/*
 * Renders an article list widget as a vertical news-feed block: a blue-themed title row, one row
 * per article, then a trailing "view all" button. The title and the button share one action, which
 * logs a tracking event and then asks the navigator to open the dossier found in the widget
 * context. Article taps go through articleClickHandler inherited from ArticleListWidgetRenderer.
 */
package app.widget

import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.widget2.NewsFeedViewAllButtonItem
import app.widget2.TitleWidgetView
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import be.galtavia.newsfeed.NewsFeedArticleItem
import pages.ItemRenderContext
import tracker.TrackerClient

class ArticleListWidgetMapper(
    private val resources: WidgetConfig,
    navigator: Navigator,
    tracker: TrackerClient,
) : ArticleListWidgetRenderer(navigator, tracker) {

    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: OnLinkClick,
    ) {
        // A widget without articles adds no title and no button either.
        if (widget.articles.isEmpty()) {
            return
        }
        // Defined once so that the title and the footer report the same event; a null context or
        // dossier passes null to onSyncTime.
        val onMoreClick: EmptyAction = {
            tracker.logEvent(
                "widget_article_list_more_clicked",
                mapOf(
                    "widget_id" to widget.id,
                    "widget_order" to widget.position,
                    "widget_alias" to widget.configuration.layout.typeName,
                    "widget_title" to widget.configuration.title
                )
            )
            navigator.onSyncTime(widget.context?.dossier?.id)
        }
        list.add(
            TitleWidgetView(
                widgetId = widget.id,
                title = widget.configuration.title,
                isMainTitle = resources.firstWidgetPosition() == widget.position,
                clickAction = onMoreClick,
                themeOverlay = ThemeOverlay.BlueBackground
            )
        )
        // Only the first article is marked START and every later one MIDDLE, the last included;
        // three articles give START, MIDDLE, MIDDLE.
        for ((index, article) in widget.articles.withIndex()) {
            list.add(
                NewsFeedArticleItem(
                    widgetId = widget.id,
                    article = article,
                    articleClickAction = { position, selectedArticle ->
                        articleClickHandler(position, selectedArticle, onLinkClick)
                    },
                    type = if (index == 0) NewsFeedArticleItem.ArticlePosition.START else NewsFeedArticleItem.ArticlePosition.MIDDLE,
                    isUsedInHome = true
                )
            )
        }
        // The footer label comes from newsFeedTitle in WidgetConfig, not from the widget
        // configuration.
        list.add(
            NewsFeedViewAllButtonItem(
                widget.id,
                resources.newsFeedTitle(),
                onMoreClick
            )
        )
    }
}
