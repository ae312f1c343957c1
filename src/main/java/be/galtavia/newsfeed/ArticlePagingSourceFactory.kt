/*
 * Builds a new NewsfeedPagingSource with String page keys on each call, passing the repository and
 * the optional query filter through unchanged.
 */
package be.galtavia.newsfeed

import app.newsfeed.NewsfeedRepository
import be.galtavia.client.entity.article.Article
import androidx.paging.PagingSource
import newsfeed2.NewsfeedPagingSource

class ArticlePagingSourceFactory(private val newsfeedRemoteDataSource: NewsfeedRepository) {
    fun createPagingSource(queryFilter: String?): PagingSource<String, Article> {
        return NewsfeedPagingSource(newsfeedRemoteDataSource, queryFilter)
    }
}
