/*
 * Renders an article-list widget together with an IMU ad and chooses one of two layouts. When ad
 * params can be built and listConfig reports an extra-large width, one combined
 * ArticleListAndAdItem holds every article beside the ad. Otherwise it appends up to four vertical
 * article items, then the optional "more" button, then a standalone ad view if an ad exists. In
 * both layouts the title row comes first, and the fragment's view lifecycle owner and the ad
 * listener are handed to the ad views.
 */
package app.widget

import advertising.AdLoaderListener
import advertising.AdType
import advertising.TargetingKeywordsProvider
import advertising.createAdParams
import androidx.fragment.app.Fragment
import app.link.Link
import be.galtavia.client.entity.widget.ArticleListWidget
import app.ui2.AdapterItem2
import app.widget2.ArticleListAndAdItem
import app.widget2.ButtonItem
import app.widget2.SingleImuWidgetView
import app.widget2.TitleWidgetView
import app.widget2.VerticalArticleItem
import pages.ItemRenderContext
import tracker.TrackerClient
import be.galtavia.navigation.Navigator

class ImuArticleListRenderer(
    private val listConfig: WidgetConfig,
    navigator: Navigator,
    tracker: TrackerClient,
    private val imuDataSource: AdLoaderListener,
    private val fragment: Fragment,
    private val imuTracker:TargetingKeywordsProvider,
) : ArticleListWidgetRenderer(navigator, tracker) {

    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        items: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {
        if (widget.articles.isEmpty()) return

        items += TitleWidgetView(
            widgetId = widget.id,
            title = widget.configuration.title,
            isMainTitle = listConfig.firstWidgetPosition() == widget.position,
            clickAction = createMoreAction(context, widget, MoreButtonStyle.TITLE)
        )

        // The more button is built once, up front, so both layout branches can append the same
        // item.
        val moreAction = createMoreAction(context, widget, MoreButtonStyle.BUTTON)
        val moreItem = moreAction?.let { action ->
            ButtonItem(widget.id, getMoreLabel(widget) ?: listConfig.showAllText(), action)
        }
        // A null result from createAdParams sends rendering to the narrow branch, with no ad view.
        val ad = createAdParams(AdType.IMU, context.metadata,imuTracker)

        if (ad == null || !listConfig.isExtraLargeWidth) {
            (widget.articles.take(4)).forEach {
                items += VerticalArticleItem(
                    widgetId = widget.id,
                    article = it,
                    articleClickAction = { pos, art -> articleClickHandler(pos, art, onLinkClick) },
                    spanSize = listConfig.verticalArticleSpanSize()
                )
            }

            if (moreItem != null) {
                items += moreItem
            }

            if (ad != null) {
                items += SingleImuWidgetView(
                    widgetId = widget.id,
                    imuSource = ad,
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    player = imuDataSource
                )
            }

            // Returning here keeps the combined layout below from being added as well.
            return
        }

        // The wide layout passes the full article list, without the four-item cap.
        items += ArticleListAndAdItem(
            widgetId = widget.id,
            articleList = widget.articles,
            articleClickAction = { position, article -> articleClickHandler(position, article, onLinkClick) },
            adParams = ad,
            lifecycleOwner = fragment.viewLifecycleOwner,
            adLoaderListener = imuDataSource
        )
        if (moreItem != null) {
            items += moreItem
        }
    }
}
