/*
 * Draws a searchable article screen from the view model's state flow. The screen can show a page
 * template, a list of search results, or both. ArticleSearchScreen keeps the list scroll state and
 * a saveable flag, and the flag decides whether ScreenTemplate shows its scroll-to-top control. A
 * nested scroll connection sets that flag from the direction of each drag. ArticleList puts an
 * optional ad and a result-count headline above the article cards, and adds a load-more button
 * under the last loaded card while more pages remain.
 */
package article.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.Ad
import app.ads.AdFormat
import app.icons.headline1Text
import app.templates.showPage
import app.templates.ScreenTemplate
import ui.gesture.NoOpHelper.doNothing
import app.resources4.filledButton
import app.search.AdViewData
import app.search.CardArticleViewData
import app.search.SearchResultViewData
import app.layout2.FeatureSearchTextResource
import app.layout2.StringKey
import card.HorizontalElevatedArticleCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ad.tracking.AdEventListener

@Composable
fun ArticleSearchScreen(
    adEventsTracker: AdEventListener,
    viewModel: ArticleSearchViewModel = hiltViewModel(),
    onArticleNavigationPressListener: (CardArticleViewData) -> Unit,
    navigateToHome: () -> Unit,
) {
    // Each new state emitted by the view model recomposes the screen with the latest value.
    val state by viewModel.state.collectAsState()

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The initializer runs only on first composition, or when restoring saved state. Later changes
    // come only from setFlag, in the scroll connection and the effect below.
    val scrollFlag = rememberSaveable {
        mutableStateOf(
            listState.firstVisibleItemIndex >= 0 && state.showSearchResult && !state.showPageTemplate
        )
    }

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Negative y means the content is scrolling forward, so the control appears.
                // Positive y hides it. Deltas between -1 and 1 leave the flag as it is: y = -5
                // sets true, y = 0.5 changes nothing.
                if (available.y < -1) {
                    scrollFlag.setFlag(true)
                }
                if (available.y > 1) {
                    scrollFlag.setFlag(false)
                }
                // Returning zero consumes nothing, so the list still receives the whole scroll.
                return Offset.Zero
            }
        }
    }

    // The effect runs on first composition and again whenever showSearchResult flips, in either
    // direction. It hides the control and animates the list back to its first item.
    LaunchedEffect(state.showSearchResult) {
        scrollFlag.setFlag(false)
        listState.animateScrollToItem(0)
    }

    ArticleContent(
        state = state,
        listState = listState,
        nestedScrollConnection = nestedScrollConnection,
        showScrollToTop = scrollFlag.readFlag(),
        adEventsTracker = adEventsTracker,
        viewModel = viewModel,
        onArticleNavigationPressListener = onArticleNavigationPressListener,
        navigateToHome = navigateToHome,
        scope = scope
    )
}

/**
 * These wrappers read and write the saveable flag.
 */
private fun MutableState<Boolean>.readFlag(): Boolean = value

private fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

@Composable
private fun ArticleList(
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    ad: AdViewData?,
    adEventsTracker: AdEventListener,
    state: ArticleSearchScreenState,
    contentPadding: PaddingValues,
    viewModel: ArticleSearchViewModel,
    onArticleClick: (CardArticleViewData) -> Unit
) {
    // When searchResult is null, nothing is drawn, even if showSearchResult is true.
    val searchResult = state.searchResult ?: return

    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .nestedScroll(nestedScrollConnection),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The ad, when present, is the first list item, which moves the headline to index 1.
        ad?.let {
            item {
                Ad(
                    adFormat = AdFormat.Leaderboard,
                    data = it,
                    tracker = adEventsTracker
                )
            }
        }
        item {
            // totalCount picks the plural form of the headline. No format arguments are passed.
            headline1Text(
                pluralStringResource(
                    FeatureSearchTextResource.ResultTitleFeatureSearch.value,
                    searchResult.totalCount,
                    *emptyArray<Any>()
                )
            )
        }
        // shouldLoadMore is true only for the last loaded article when the result is not on its
        // last page. The button is then drawn inside that article's item. For example, with 20
        // articles and more pages, index 19 gets the button. With no articles, lastIndex is -1 and
        // no index matches.
        itemsIndexed(searchResult.articles) { index, article ->
            HorizontalElevatedArticleCard(
                articleViewData = article,
                onClick = { onArticleClick(article) }
            )
            if (searchResult.shouldLoadMore(index)) {
                filledButton(text = stringResource(StringKey.LoadMoreFeatureSearch.value), onClick = viewModel::loadMore)
            }
        }
    }
}

@Composable
private fun ArticleContent(
    state: ArticleSearchScreenState,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    showScrollToTop: Boolean,
    adEventsTracker: AdEventListener,
    viewModel: ArticleSearchViewModel,
    onArticleNavigationPressListener: (CardArticleViewData) -> Unit,
    navigateToHome: () -> Unit,
    scope: CoroutineScope
) {
    // Back is routed through handleSearchToggle. The scroll-to-top control jumps to item 0 without
    // animation, unlike the effect above.
    ScreenTemplate(
        onBack = {
            handleSearchToggle(
                state.showSearchResult,
                { navigateToHome() },
                { viewModel.resetSearchState() }
            )
        },
        showScrollToTop = showScrollToTop,
        onScrollToTop = { scope.launch { listState.scrollToItem(0) } },
        content = { contentPadding ->
            if (state.showPageTemplate) {
                // The two if blocks are independent, so the page and the result list both render
                // when both flags are true. Article and weather presses do nothing here. A search
                // press passes only its second argument to onFirstSearch.
                showPage(
                    isLoading = state.isLoadingPage,
                    page = state.pageViewData,
                    outerPadding = contentPadding,
                    adEventsTracker = adEventsTracker,
                    onArticlePressListener = { doNothing() },
                    onMoreCityWeatherPressListener = { doNothing() },
                    onSearchPressListener = { _, searchValue -> viewModel.onFirstSearch(searchValue) },
                )
            }
            if (state.showSearchResult) {
                // The ad comes from the page view data, so the result list has no ad while that
                // data is null.
                val ad = state.pageViewData?.ad
                ArticleList(
                    listState = listState,
                    nestedScrollConnection = nestedScrollConnection,
                    ad = ad,
                    adEventsTracker = adEventsTracker,
                    state = state,
                    contentPadding = contentPadding,
                    viewModel = viewModel,
                    onArticleClick = onArticleNavigationPressListener,
                )
            }
        }
    )
}

// Back press: without shown results the screen is left, otherwise the results are closed.
private fun handleSearchToggle(
    searchActive: Boolean,
    onResetSearch: () -> Unit,
    onSearchSelected: () -> Unit,
) {
    if (!searchActive) {
        onResetSearch.invoke()
    } else {
        onSearchSelected.invoke()
    }
}

/**
 * isLastPage stops the button once the final page has been loaded.
 */
private fun SearchResultViewData.shouldLoadMore(index: Int): Boolean = articles.lastIndex == index && !isLastPage
