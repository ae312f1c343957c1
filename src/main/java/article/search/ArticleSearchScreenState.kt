/*
 * Immutable snapshot of the article search screen: loading flag, visible panel, query, page data
 * and search results.
 */
package article.search

import app.search.PageViewData
import app.search.SearchResultViewData

data class ArticleSearchScreenState(
	val isLoadingPage: Boolean,
	val showPageTemplate: Boolean,
	val searchValue: String?,
	val pageViewData: PageViewData?,
	val showSearchResult: Boolean,
	val searchResult: SearchResultViewData?
)
