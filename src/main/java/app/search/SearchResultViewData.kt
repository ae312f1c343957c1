/*
 * Holds one page of search results for display, with an optional error string resource.
 */
package app.search

import androidx.annotation.StringRes

data class SearchResultViewData(
    @StringRes val errorMessageId: Int?,
    var currentPage: Int,
    val countPage: Int,
    val totalCount: Int,
    val isLastPage: Boolean,
    val articles: List<CardArticleViewData>
)
