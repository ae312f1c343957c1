package article.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.Result
import app.search.PageViewData
import app.search.SearchResultViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.SearchArticleUseCase
import timber.log.Timber
import ui.modifiers.withBadgeCount
import usecases.page.PageUseCase

/**
 * ViewModel that manages the ArticleSearch screen data.
 *
 * @property stateFlow the backing state flow mutated by the viewModel
 * @property state Read-only Flow of the current [ArticleSearchScreenState]
 */
class ArticleSearchViewModel(
	private val pageUseCase: PageUseCase,
	private val searchArticleUseCase: SearchArticleUseCase,
) : ViewModel() {
	private val stateFlow: MutableStateFlow<ArticleSearchScreenState> =
		MutableStateFlow(
			ArticleSearchScreenState(
				isLoadingPage = true,
				showPageTemplate = true,
				searchValue = null,
				pageViewData = null,
				showSearchResult = false,
				searchResult = null
			)
		)
	
	/**
	 * Guards loadMore against overlapping requests; cleared only by onSearchSuccess or
	 * onSearchError.
	 */
	var isLoadingMore: Boolean = false
	
	val state: StateFlow<ArticleSearchScreenState> get() = stateFlow
	
	init {
		// State starts with isLoadingPage true, so the loading view shows until this first fetch
		// completes.
		fetchPage()
	}
	
	/**
	 * Fetch the page again
	 */
	fun fetchPage() {
		viewModelScope.launch {
			when (val result = pageUseCase.getPageSearch()) {
				is Result.Success -> onPageLoaded(result.success)
				is Result.Failure -> onFetchPageError(result.failure)
			}
		}
	}
	
	/**
	 * Load the next page of articles, and append them to the current result list
	 */
	fun loadMore() {
		val searchValue = stateFlow.value.searchValue
		val currentResult = stateFlow.value.searchResult
		// Paging needs visible results, a non-blank query, a previous result and no request in
		// flight; anything else is logged and ignored.
		if (stateFlow.value.showSearchResult && searchValue.isNullOrBlank().not() && currentResult != null && isLoadingMore.not()) {
			// Set before launching so a second call arriving before the coroutine runs is
			// rejected.
			isLoadingMore = true
			stateFlow.value = stateFlow.value.copy(
				isLoadingPage = true
			)
			viewModelScope.launch {
				// The non-null assertion relies on the isNullOrBlank check above, which cannot
				// smart-cast through not().
				when (val result = searchArticleUseCase.searchArticle(
					query = searchValue!!,
					page = currentResult.currentPage,
					articleList = currentResult.articles
				)) {
					is Result.Success -> onSearchSuccess(result.success)
					is Result.Failure -> onSearchError(result.failure)
				}
			}
		} else {
			Timber.e("loadMore was called on an unexpected moment")
		}
	}
	
	/**
	 * Forwards the page fetch error to the ui
	 */
	fun onFetchPageError(errorCode: Int) {
		Timber.e("Something went wrong while fetching page search")
		
		// Drops query and results but keeps the last page data, which stays null if no page ever
		// loaded.
		stateFlow.value = ArticleSearchScreenState(
			isLoadingPage = false,
			showPageTemplate = true,
			searchValue = null,
			pageViewData = stateFlow.value.pageViewData?.withBadgeCount(errorCode),
			showSearchResult = false,
			searchResult = null
		)
	}
	
	/**
	 * Forwards the page to the ui
	 */
	fun onPageLoaded(pageViewData: PageViewData) {
		stateFlow.value = ArticleSearchScreenState(
			isLoadingPage = false,
			showPageTemplate = true,
			searchValue = null,
			pageViewData = pageViewData,
			showSearchResult = false,
			searchResult = null
		)
	}
	
	/**
	 * Forwards the first search to the data source
	 */
	fun onFirstSearch(searchQuery: String?) {
		// Once results are shown, showPageTemplate is false, so a new first search needs
		// resetSearchState or an error first.
		if (stateFlow.value.showPageTemplate && searchQuery.isNullOrBlank().not()) {
			stateFlow.value = ArticleSearchScreenState(
				isLoadingPage = true,
				showPageTemplate = true,
				searchValue = searchQuery,
				pageViewData = stateFlow.value.pageViewData,
				showSearchResult = false,
				searchResult = null
			)
			viewModelScope.launch {
				when (val result = searchArticleUseCase.searchArticle(
					query = searchQuery!!,
					page = null,
					// In the case of the first search, there is no previous articles list
					articleList = emptyList()
				)) {
					is Result.Success -> onSearchSuccess(result.success)
					is Result.Failure -> onSearchError(result.failure)
				}
			}
		} else {
			Timber.e("onFirstSearch was called on an unexpected moment")
		}
	}
	
	/**
	 * Forwards the search error to the ui
	 */
	fun onSearchError(errorCode: Int) {
		Timber.e("Something went wrong while search")
		
		// Release the loadMore guard after an error
		isLoadingMore = false
		
		// Keeps the query so the search can be retried, but discards results and returns to the
		// template view.
		stateFlow.value = ArticleSearchScreenState(
			isLoadingPage = false,
			showPageTemplate = true,
			searchValue = stateFlow.value.searchValue,
			pageViewData = stateFlow.value.pageViewData?.withBadgeCount(errorCode),
			showSearchResult = false,
			searchResult = null
		)
	}
	
	/**
	 * Forwards the result to the ui
	 */
	fun onSearchSuccess(searchResult: SearchResultViewData) {
		// Allows the state transition for an incoming loadMore call
		isLoadingMore = false
		
		stateFlow.value = ArticleSearchScreenState(
			isLoadingPage = false,
			showPageTemplate = false,
			searchValue = stateFlow.value.searchValue,
			pageViewData = stateFlow.value.pageViewData?.withBadgeCount(null),
			showSearchResult = true,
			searchResult = searchResult
		)
	}
	
	/**
	 * Reset the search state
	 */
	fun resetSearchState() {
		// Keeps the query and page data; only the results are cleared.
		stateFlow.value = ArticleSearchScreenState(
			isLoadingPage = false,
			showPageTemplate = true,
			searchValue = stateFlow.value.searchValue,
			pageViewData = stateFlow.value.pageViewData?.withBadgeCount(null),
			showSearchResult = false,
			searchResult = null
		)
	}
}
