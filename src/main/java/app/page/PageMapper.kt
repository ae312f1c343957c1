/*
 * Converts an ItemRenderContext into PageViewData. The page metadata becomes the ad data, and each
 * content widget goes through toWidget, with mapNotNull dropping the types that map to null. Only
 * search widgets survive, rebuilt from their configuration. toPage throws unless metadata is
 * present.
 */
package app.page

import app.search.PageViewData
import app.widgets.ElectionLiveResultWidget
import app.widgets.ElectionResultWidget
import app.widgets.SearchCityWidget
import app.widgets.SearchWidget
import app.widgets.WeatherWidget
import app.widgets.Widget
import be.galtavia.client.entity.widget.ArticleListWidget
import be.galtavia.client.entity.widget.HotTopicsWidget
import be.galtavia.client.entity.widget.LoginBannerWidget
import be.galtavia.client.entity.widget.MediaSetWidget
import be.galtavia.client.entity.widget.NavigationWidget
import be.galtavia.client.entity.widget.NewsletterWidget
import be.galtavia.client.entity.widget.PopularArticleListWidget
import be.galtavia.client.entity.widget.PromoBannerWidget
import be.galtavia.client.entity.widget.RadioListWidget
import be.galtavia.client.entity.widget.RecommendedArticleListWidget
import be.galtavia.client.entity.widget.TvLiveWidget
import be.galtavia.client.entity.widget.TwoActionsBannerWidget
import be.galtavia.client.entity.widget.WhiteLabelWidget
import pages.ItemRenderContext

/**
 * If metadata is null, this throws IllegalArgumentException, and toPageMetadata can itself fail
 * when the page id is absent. Widget order follows content.widgets, minus the nulls; for example,
 * [ArticleList, Search, Weather] yields a list with one search widget.
 */
fun ItemRenderContext.toPage() = metadata?.toPageMetadata()?.let { metadata ->
    PageViewData(
        ad = metadata,
        widgetList = content.widgets.mapNotNull { widget: Widget -> widget.toWidget() }
    )
} ?: throw IllegalArgumentException(
    "Page was provided without any metadata"
)

/**
 * Only SearchWidget produces a page widget; every other type maps to null. Widget is not sealed,
 * so the when also needs an else branch.
 */
fun Widget.toWidget(): PageViewData.Widget? = when (this) {
    is ArticleListWidget,
    is ElectionLiveResultWidget,
    is ElectionResultWidget,
    is HotTopicsWidget,
    is LoginBannerWidget,
    is MediaSetWidget,
    is NavigationWidget,
    is NewsletterWidget,
    is PopularArticleListWidget,
    is PromoBannerWidget,
    is RadioListWidget,
    is RecommendedArticleListWidget,
    is SearchCityWidget,
    is TvLiveWidget,
    is TwoActionsBannerWidget,
    is WeatherWidget,
    is WhiteLabelWidget -> null

    is SearchWidget -> toContentWidget()
    else -> null
}

/**
 * Copies the id, the position and the configuration's search URL, parameter and additional params;
 * the last argument is always null.
 */
fun SearchWidget.toContentWidget() = PageViewData.Widget.SearchWidget(
    id,
    position,
    configuration.searchUrl,
    configuration.searchParam,
    configuration.additionalParams,
    null
)
