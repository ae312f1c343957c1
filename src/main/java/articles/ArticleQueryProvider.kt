package articles

import androidx.paging.PagingSource
import be.galtavia.client.entity.article.Article

/**
 * Builds a paging source of the articles of the given dossiers or tags; a null filter is left out.
 */
interface ArticleQueryProvider {
    fun buildQuery(dossierIds: List<Long>? = null, tags: List<String>? = null): PagingSource<String, Article>
}
