/*
 * Loads Article pages from a remote content API for Jetpack Paging, using String cursors from each
 * response's page metadata as keys. load chooses the cursor by load type, maps a success through
 * ContentMapper and turns any failure into LoadResult.Error. getRefreshKey picks a neighbouring
 * page's key so a refresh resumes near the anchor.
 */
package articles

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.ContentApi
import app.cache.CachePolicy
import app.resources2.Result
import be.galtavia.client.entity.article.Article
import mapper.ContentMapper
import java.lang.Exception

class ArticlesPagingSource(
    private val articlesRemoteDataSource: ContentApi,
    private val pageSize: Int,
    private val fromDate: String?,
    private val toDate: String?,
    private val ids: List<Long>?,
    private val types: List<String>?,
) : PagingSource<String, Article>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Article> {
        // Only a prepend sends its key as the upper cursor.
        val nextToDate = when (params) {
            is LoadParams.Prepend -> params.key
            else -> null
        }
        // A refresh without a key sends the string "null", which the checks below treat as no key.
        val nextFromDate = when (params) {
            is LoadParams.Refresh<String> -> params.key ?: "null"
            is LoadParams.Append<String> -> params.key
            else -> null
        }
        val cachePolicy = CachePolicy.NORMAL

        val response = when (val result = articlesRemoteDataSource.fetchContent(pageSize, nextToDate, nextFromDate, fromDate, toDate, ids, types)) {
            is Result.Success -> ContentMapper.toPagedListResponse(result.success)
            is Result.Failure -> {
                return LoadResult.Error(Exception("Throw error pagingSource"))
            }
        }

        val currentPageKey = params.key
        // A previous page needs a real key, and a prepend also needs a full page: 12 items for a
        // loadSize of 20 stops backward loading.
        val containsPrevPage = currentPageKey != null && currentPageKey != "null" && (params !is LoadParams.Prepend<String> || response.data.size >= params.loadSize)
        // Only an append that returns fewer items than loadSize ends forward loading.
        val containsNextPage = params !is LoadParams.Append<String> || response.data.size >= params.loadSize
        val prevKey: String? = if (containsPrevPage) response.meta.page.from else null
        val nextKey: String? = if (containsNextPage) response.meta.page.to else null
        return LoadResult.Page(
            data = response.data,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    /**
     * Uses the first page's prevKey when the anchor is on that page, otherwise the previous page's
     * nextKey, and falls back to "null".
     */
    override fun getRefreshKey(state: PagingState<String, Article>): String {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let {
                val pageIndex = state.pages.indexOf(anchorPage)
                return state.pages.let {
                    if (pageIndex == 0) {
                        it[pageIndex].prevKey
                    } else {
                        it[pageIndex - 1].nextKey
                    }
                } ?: "null"
            }
        } ?: "null"
    }
}
