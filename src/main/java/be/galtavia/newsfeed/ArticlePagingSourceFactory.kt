package be.galtavia.newsfeed

import app.newsfeed.NewsfeedRepository
import be.galtavia.client.entity.article.Article
import app.paging.v0_2
import newsfeed2.NewsfeedPagingSource

class ArticlePagingSourceFactory(private val newsfeedRemoteDataSource: NewsfeedRepository) {
    /**
     * Each call builds a fresh source; a null filter is passed through.
     */
    fun createPagingSource(queryFilter: String?): v0_2<String, Article> {
        return NewsfeedPagingSource(newsfeedRemoteDataSource, queryFilter)
    }
}
