/*
 * Loads newsfeed articles page by page with string cursors, fetching the whole feed when section
 * is null and otherwise that section. A success becomes a page whose next key is metadata.page.to
 * and which has no previous key. A failure becomes a LoadResult.Error with a fixed message.
 */
package newsfeed2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import be.galtavia.client.entity.article.Article
import be.galtavia.core.entities.NewsfeedApiResponse
import mapper.toNewsfeedModel
import app.newsfeed.NewsfeedRepository
import app.resources2.Result

class NewsfeedPagingSource(
    private val newsfeedRemoteDataSource: NewsfeedRepository,
    private val section: String?,
) : PagingSource<String, Article>() {

    /**
     * Null makes a refresh start again from the first page, where the key becomes an empty string.
     */
    override fun getRefreshKey(state: PagingState<String, Article>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Article> {
        val key = params.key ?: ""
        return when (val result = if (section == null) newsfeedRemoteDataSource.fetchNewsfeed(key) else newsfeedRemoteDataSource.fetchNewsfeedPage(section, key)) {
            is Result.Success -> result.success.toPage()
            is Result.Failure -> LoadResult.Error(Exception("Throw error pagingSource"))
        }
    }

    private fun NewsfeedApiResponse.toPage(): LoadResult.Page<String, Article> = this.toNewsfeedModel().let {
        LoadResult.Page(
            it.articles ?: emptyList(),
            null,
            it.metadata?.page?.to
        )
    }
}
