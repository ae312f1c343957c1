package mapper

import app.color.ArticleMapper
import app.network.model.ArticleApiResponse
import be.galtavia.client.entity.article.Article
import be.galtavia.client.service.response.PagedListResponse

/**
 * Maps a page of article responses to a page of articles, keeping its page bounds.
 */
object ContentMapper {
    fun toPagedListResponse(response: PagedListResponse<ArticleApiResponse>): PagedListResponse<Article> =
        PagedListResponse(response.meta, ArticleMapper.toArticles(response.data.orEmpty()))
}
