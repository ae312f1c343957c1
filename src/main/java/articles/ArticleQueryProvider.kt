package articles

import androidx.paging.PagingSource
import be.galtavia.client.entity.article.Article
import okhttp3.CacheControl

/**
 * Builds a paging source of articles, pageSize at a time, of the given dossiers (ids) or tag slugs (types); a null
 * filter is left out.
 */
interface ArticleQueryProvider {
    fun create(
        pageSize: Int,
        cachePerimeter: String? = null,
        policy: String? = null,
        fromDate: String? = null,
        toDate: String? = null,
        ids: List<Long>? = null,
        types: List<String>? = null,
        cacheControl: CacheControl? = null
    ): PagingSource<String, Article>
}
