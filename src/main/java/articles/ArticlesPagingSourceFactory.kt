/*
 * Builds a new ArticlesPagingSource on each create call, passing through the API, the page size
 * and the date, id and type filters.
 */
package articles

import androidx.paging.PagingSource
import api.ContentApi
import be.galtavia.client.entity.article.Article
import okhttp3.CacheControl

internal class ArticlesPagingSourceFactory(
    private val articlesRemoteDataSource: ContentApi,
) : ArticleQueryProvider {

    override fun create(
        pageSize: Int,
        cachePerimeter: String?,
        policy: String?,
        fromDate: String?,
        toDate: String?,
        ids: List<Long>?,
        types: List<String>?,
        cacheControl: CacheControl?
    ): PagingSource<String, Article> {
        // A fresh instance per call suits Paging, which needs a new PagingSource after each
        // invalidation.
        return ArticlesPagingSource(
            articlesRemoteDataSource,
            pageSize,
            fromDate,
            toDate,
            ids,
            types,
        )
    }
}
