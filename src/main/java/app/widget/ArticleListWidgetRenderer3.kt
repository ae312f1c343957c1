/*
 * Lays out an article-list widget as a grid of flat article views with ad slots between them.
 * render builds the ad source once and then picks by article count: nothing for zero, a title plus
 * one large view for one, and for more a title, a layout chosen by screen width, and an optional
 * bottom button. The wide-screen section layout falls back to the row layout when there are fewer
 * than five articles. Both layouts read fixed index ranges ending at 22, so articles past that
 * index are not shown, and every article click is forwarded to articleClickHandler with position
 * 0.
 */
package app.widget

import advertising.AdLoaderListener
import advertising.TargetingKeywordsProvider
import advertising.AdType
import advertising.DeferredAdLoader
import advertising.createAdParams
import androidx.fragment.app.Fragment
import app.link.Link
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.navigation.Navigator
import app.ui2.AdapterItem2
import app.widget2.FlatColumnArticleWidgetView
import app.widget2.FlatFiveFirstArticlesWidgetView
import app.widget2.FlatRowArticleItem
import app.widget2.QuaroRoWidgetView
import app.widget2.SingleImuWidgetView
import app.widget2.TitleWidgetView
import app.widget2.ButtonItem
import extensions.getOrEmpty
import extensions.slice
import pages.ItemRenderContext
import tracker.TrackerClient

/**
 * sharedState and fragment are used only to build the ad views, and fragment.viewLifecycleOwner is
 * read when those views are created, so rendering with ads expects the fragment's view to exist.
 */
class ArticleListWidgetRenderer3(
    private val settings: WidgetConfig,
    navigator: Navigator,
    tracker: TrackerClient,
    private val sharedState: AdLoaderListener,
    private val fragment: Fragment,
    private val analyticsTracker: TargetingKeywordsProvider
) : ArticleListWidgetRenderer(navigator, tracker) {
    override fun render(
        context: ItemRenderContext,
        widget: ArticleListWidget,
        list: MutableList<AdapterItem2<*, *>>,
        onLinkClick: (Link) -> Unit
    ) {

        // The ad source is built before the count check, but only the multiple-article path uses
        // it; a null result makes both layouts skip their ad slots.
        val adParams =
            createAdParams(AdType.IMU, context.metadata, analyticsTracker)

        val articles = widget.articles
        when (articles.size) {
            0 -> return // Do not render anything
            // firstOrNull cannot return null here because the size is 1, though addSingleArticle
            // still guards against null.
            1 -> addSingleArticle(list, widget, articles.firstOrNull(), context, onLinkClick)
            else -> {
                addMultipleArticles(list, widget, articles, adParams, context, onLinkClick)
            }
        }

    }

    /**
     * Items are added as title, then the width-dependent layout, then the bottom button, so the
     * button, when present, is the last item of the widget.
     */
    private fun addMultipleArticles(
        list: MutableList<AdapterItem2<*, *>>,
        widget: ArticleListWidget,
        articles: List<Article>,
        adParams: DeferredAdLoader.AdSource?,
        context: ItemRenderContext,
        onLinkClick: (Link) -> Unit
    ) {
        val widgetId = widget.id
        val tooltip = widget.configuration.tooltip
        list += TitleWidgetView(
            widgetId,
            widget.configuration.title,
            isMainTitle = true,
            tooltip = tooltip?.label,
            onTooltipClick = { openTooltip(widget) },
            clickAction = createMoreAction(
                context,
                widget,
                MoreButtonStyle.TITLE
            )
        )
        // Wide screens get the sectioned layout, others the row layout
        if (settings.isExtraLargeWidth || settings.isLargeWidth) {
            addArticleSections(list, widgetId, articles, adParams, onLinkClick)
        } else {
            addArticleRows(list, widgetId, articles, adParams, onLinkClick)
        }
        // The bottom button is added only when a BUTTON-style action exists. Its label falls back
        // to settings.showAllText() when getMoreLabel returns null.
        createMoreAction(context, widget, MoreButtonStyle.BUTTON)?.let {
            view ->
            list += ButtonItem(
                widgetId,
                getMoreLabel(widget) ?: settings.showAllText(),
                view
            )
        }
    }

    private fun addSingleArticle(
        list: MutableList<AdapterItem2<*, *>>,
        widget: ArticleListWidget,
        article: Article?,
        context: ItemRenderContext,
        onLinkClick: (Link) -> Unit
    ) {
        // A null article adds nothing, not even the title.
        if (null == article) return
        val widgetId = widget.id
        val tooltip = widget.configuration.tooltip
        list += TitleWidgetView(
            widgetId,
            widget.configuration.title,
            isMainTitle = true,
            tooltip = tooltip?.label,
            onTooltipClick = { openTooltip(widget) },
            clickAction = createMoreAction(
                context,
                widget,
                MoreButtonStyle.TITLE
            )
        )
        // Unlike the multiple-article path, the single-article view passes true as its last
        // argument and no bottom button follows it.
        list += QuaroRoWidgetView(widgetId, article, { _ ->
            articleClickHandler(0, article, onLinkClick)
        }, true)
    }

    private fun addArticleSections(
        list: MutableList<AdapterItem2<*, *>>,
        widget: String,
        it: List<Article>,
        adParams: DeferredAdLoader.AdSource?,
        onLinkClick: (Link) -> Unit
    ) {
        // With two to four articles, wide screens get the row layout instead.
        if (it.size < 5) {
            addArticleRows(list, widget, it, adParams, onLinkClick)
            return
        }
        // The sections take indices 0 to 4, 5 to 8, 9, 10 to 17, 18 and 19 to 22. For example,
        // with 12 articles sections one and two are full, index 9 becomes the big row, only
        // indices 10 and 11 fall in section four's range, index 18 is absent, and no index reaches
        // section six's range.
        val sectionOneArticles = it.slice(0..4)
        val sectionTwoArticles = it.slice(5..8)
        val sectionThreeArticle = it.getOrNull(9)
        val sectionFourArticles = it.slice(10..17)
        val sectionFiveArticle = it.getOrNull(18)
        val sectionSixArticles = it.slice(19..22)

        list += FlatFiveFirstArticlesWidgetView(
            widget,
            sectionOneArticles
        ) { article -> articleClickHandler(0, article, onLinkClick) }

        list += FlatColumnArticleWidgetView(
            widget,
            sectionTwoArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 4
        )

        // The big single rows at indices 9 and 18 are added only when that index exists, because
        // getOrNull returns null past the end.
        sectionThreeArticle?.let {
            article ->
            list += FlatRowArticleItem(
                widget,
                article,
                { article -> articleClickHandler(0, article, onLinkClick) },
                spanSize = 8,
                isBig = true
            )
        }

        // With an ad source, one IMU slot follows the big row at index 9 and a second follows
        // section four, and both use spanSize 4.
        if (null != adParams) {
            list += SingleImuWidgetView(
                widget,
                imuSource = adParams,
                fragment.viewLifecycleOwner,
                sharedState,
                spanSize = 4
            )
        }

        list += FlatColumnArticleWidgetView(
            widget,
            sectionFourArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 4
        )
        if (null != adParams) {
            list += SingleImuWidgetView(
                widget,
                imuSource = adParams,
                fragment.viewLifecycleOwner,
                sharedState,
                spanSize = 4
            )
        }

        sectionFiveArticle?.let { article ->
            list += FlatRowArticleItem(
                widget,
                article,
                { article -> articleClickHandler(0, article, onLinkClick) },
                spanSize = 8,
                isBig = true
            )
        }
        list += FlatColumnArticleWidgetView(
            widget,
            sectionSixArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 4
        )
    }

    /**
     * Row layout, used on narrower screens and for short lists on wide ones: big single views
     * alternate with two-column blocks, and one ad slot follows the optional row item at index 4.
     */
    private fun addArticleRows(
        list: MutableList<AdapterItem2<*, *>>,
        widget: String,
        it: List<Article>,
        adParams: DeferredAdLoader.AdSource?,
        onLinkClick: (Link) -> Unit
    ) {
        // The index ranges are 0 (big), 1 to 2 (two columns), 3, 4 (row item), 5 to 8, 9 (big), 10
        // to 17, 18 (big) and 19 to 22. With three articles only indices 0, 1 and 2 exist, which
        // fill the first two sections, and the row item for index 4 is skipped.
        val sectionOneArticle = it.getOrEmpty(0) // Big article
        val sectionTwoArticles = it.slice(1..2)
        val sectionThreeArticle = it.getOrEmpty(3)
        val sectionFourArticle = it.getOrNull(4)
        val sectionFiveArticles = it.slice(5..8)
        val sectionSixArticle = it.getOrEmpty(9)
        val sectionSevenArticles = it.slice(10..17)
        val sectionEightArticle = it.getOrEmpty(18) // Big article
        val sectionNineArticles = it.slice(19..22)

        // A column view is appended for every section whatever number of articles falls in its
        // range; only the index-4 row item and the ad slot are conditional.
        list += FlatColumnArticleWidgetView(
            widget,
            sectionOneArticle,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            isBig = true,
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionTwoArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 2
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionThreeArticle,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) }
        )
        sectionFourArticle?.let { article ->
            list +=
                FlatRowArticleItem(
                    widget,
                    article,
                    articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
                )
        }

        // Unlike the section layout, this layout adds a single ad slot and leaves its span size at
        // the view's default.
        if (null != adParams) {
            list += SingleImuWidgetView(
                widget,
                imuSource = adParams,
                fragment.viewLifecycleOwner,
                sharedState
            )
        }

        list += FlatColumnArticleWidgetView(
            widget,
            sectionFiveArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 2
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionSixArticle,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            isBig = true,
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionSevenArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 2
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionEightArticle,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            isBig = true,
        )
        list += FlatColumnArticleWidgetView(
            widget,
            sectionNineArticles,
            articleClickAction = { article -> articleClickHandler(0, article, onLinkClick) },
            columns = 2
        )
    }
}
