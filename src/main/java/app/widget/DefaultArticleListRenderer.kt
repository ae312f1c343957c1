/*
 * Renders an article-list widget as a vertical list: a title row, one VerticalArticleItem per
 * article in order, and a trailing "more" button added only when the base class returns a
 * more-action. An empty article list adds nothing. createMoreAction is called twice, once for each
 * style, so the title and the button each log their own style.
 */
package app.widget

import app.link.Link
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.ButtonItem
import app.widget2.TitleWidgetView
import app.widget2.VerticalArticleItem
import pages.ItemRenderContext
import tracker.TrackerClient

class DefaultArticleListRenderer(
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
            clickAction = createMoreAction(context, widget, MoreButtonStyle.TITLE)
        )

        widget.articles.forEach {
            items += VerticalArticleItem(
                widgetId = widget.id,
                article = it,
                articleClickAction = { pos, art -> articleClickHandler(pos, art,onLinkClick) },
                spanSize = listConfig.verticalArticleSpanSize()
            )
        }

        // With no configured link and no dossier the action is null and no button is added. The
        // label falls back to listConfig.showAllText when there is no non-blank link label.
        createMoreAction(context, widget, MoreButtonStyle.BUTTON)?.let { action ->
            items += ButtonItem(
                widgetId = widget.id,
                buttonText = getMoreLabel(widget) ?: listConfig.showAllText(),
                buttonAction = action
            )
        }
    }
}
