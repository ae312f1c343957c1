/*
 * Shows a page as either a loading spinner or a scrolling list made of a leaderboard ad followed
 * by one row per page widget. showPage chooses the branch, showContent builds the lazy list, and
 * showWidgetItem picks the weather or search composable for each widget by its type. The press
 * callbacks are passed down unchanged, except the search one, which is bound to its widget. Both
 * branches fill the width and apply the same outer padding.
 */
package app.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ad.tracking.AdEventListener
import app.ads.Ad
import app.ads.AdFormat
import app.icons.CircularLoader
import app.search.CardArticleViewData
import app.search.PageViewData
import app.weather.compose.WeatherWidget
import java.net.URL
import search.widget.SearchWidget

@Composable
fun showPage(
    isLoading: Boolean,
    page: PageViewData?,
    outerPadding: PaddingValues,
    adEventsTracker: AdEventListener,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (URL) -> Unit,
    onSearchPressListener: (PageViewData.Widget.SearchWidget, String) -> Unit
) = when {
    // The loader is shown whenever isLoading is true, even if a page is already present, so
    // content appears only when loading is false and page is non-null.
    isLoading || page == null -> showLoader(outerPadding = outerPadding)
    else -> showContent(
        page = page,
        outerPadding = outerPadding,
        adEventsTracker = adEventsTracker,
        onArticlePressListener = onArticlePressListener,
        onMoreCityWeatherPressListener = onMoreCityWeatherPressListener,
        onSearchPressListener = onSearchPressListener
    )
}

/**
 * The search widget reports only the query string, so the wrapping lambda adds the widget itself.
 * The when is an expression with no else branch, so each Widget subtype needs its own branch here.
 */
@Composable
private fun showWidgetItem(
    widget: PageViewData.Widget,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (URL) -> Unit,
    onSearchPressListener: (PageViewData.Widget.SearchWidget, String) -> Unit
) = when (widget) {
    is PageViewData.Widget.WeatherWidget -> WeatherWidget(
        viewData = widget,
        onArticlePressListener = onArticlePressListener,
        onMoreCityWeatherPressListener = onMoreCityWeatherPressListener
    )
    is PageViewData.Widget.SearchWidget -> SearchWidget(
        viewData = widget,
        onSearchPressListener = { onSearchPressListener(widget, it) }
    )
}

@Composable
private fun showContent(
    page: PageViewData,
    outerPadding: PaddingValues,
    adEventsTracker: AdEventListener,
    onArticlePressListener: (CardArticleViewData) -> Unit,
    onMoreCityWeatherPressListener: (URL) -> Unit,
    onSearchPressListener: (PageViewData.Widget.SearchWidget, String) -> Unit
) = LazyColumn(modifier = Modifier
    .fillMaxWidth()
    .padding(paddingValues = outerPadding)) {
    // The ad is the first list item, so it scrolls away with the widgets.
    item {
        Ad(
            adFormat = AdFormat.Leaderboard,
            data = page.ad,
            tracker = adEventsTracker
        )
    }
    // No keys are given, so widget rows are tracked by position.
    items(page.widgetList) { showWidgetItem(
        it,
        onArticlePressListener,
        onMoreCityWeatherPressListener,
        onSearchPressListener
    ) }
}

@Composable
private fun showLoader(outerPadding: PaddingValues) {
    // The spinner sits at the top of the padded area and is centered only horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues = outerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularLoader()
    }
}
