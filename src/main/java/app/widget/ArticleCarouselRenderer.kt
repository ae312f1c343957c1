/*
 * Renders an article-list widget as a carousel: a title row on a blue background, then one
 * carousel view that holds every article, both appended to the shared items list. A widget with no
 * articles adds nothing. The title tap and the show-all tap each use the base class's more-action,
 * so each one logs the click with its own style before it navigates.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.widget2.DrasaLiaWidgetView
import app.widget2.TitleWidgetView
import pages.ItemRenderContext
import tracker.TrackerClient

class ArticleCarouselRenderer(
    private val listConfig: WidgetConfig,
    navigator: Navigator,
    tracker: TrackerClient
) : ArticleListWidgetRenderer(navigator, tracker) {

    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        items: MutableList<AdapterItem2<*, *>>, onLinkClick: (Link) -> Unit,
    ) {
        if (widget.articles.isEmpty()) return

        items += TitleWidgetView(
            widgetId = widget.id,
            title = widget.configuration.title,
            isMainTitle = listConfig.firstWidgetPosition() == widget.position,
            clickAction = createMoreAction(context, widget, MoreButtonStyle.TITLE),
            themeOverlay = ThemeOverlay.BlueBackground
        )

        items += DrasaLiaWidgetView(
            widgetId = widget.id,
            articles = widget.articles,
            onArticleClick = { article -> articleClickHandler(0, article,onLinkClick) },
            showAllText = getMoreLabel(widget) ?: listConfig.showAllText().toString(),
            onShowAllClick = createMoreAction(context, widget, MoreButtonStyle.BUTTON)
        )
    }
}
