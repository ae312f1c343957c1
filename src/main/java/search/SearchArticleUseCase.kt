/*
 * Fetches one page of 20 search results and maps it onto the accumulated list. An empty page and a
 * repository failure both become Failure(R.string.no_result).
 */
package search

import app.res.R
import app.resources2.Result
import app.search.CardArticleViewData
import app.search.SearchResultViewData
import search2.SearchApi
import timber.log.Timber

class SearchArticleUseCase(private val searchRepository: SearchApi) {

    /**
     * A null, 0 or negative page gives 1, and any other value moves one page ahead, so 3 gives 4.
     */
    fun nextPage(page: Int?): Int =
        if ((page ?: 0) < 1) {
            1
        } else {
            (page ?: 0) + 1
        }

    suspend fun searchArticle(
        query: String,
        page: Int?,
        articleList: List<CardArticleViewData>
    ): Result<SearchResultViewData, Int> =
        searchRepository.searchArticles(
            query,
            nextPage(page),
            20).let {
            when (it) {
                is Result.Success -> {
                    // An empty page is reported as no result even when earlier pages already
                    // loaded articles.
                    if (it.success.data.isEmpty()) Result.Failure(R.string.no_result)
                    else Result.Success(
                        success = it.success.toSearchResultPage(
                            articleList = articleList
                        )
                    )
                }

                is Result.Failure -> {
                    Timber.e("Cannot get the search result.")
                    Result.Failure(R.string.no_result)
                }
            }
        }
}
