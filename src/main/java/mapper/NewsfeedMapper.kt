package mapper

import app.color.ArticleMapper
import be.galtavia.client.entity.article.Article
import be.galtavia.core.entities.NewsfeedApiResponse
import be.galtavia.core.entities.page.GetPageMetaApiResponse

/**
 * One page of the news feed: its articles and the page metadata whose page.to is the next cursor.
 */
data class NewsfeedModel(val articles: List<Article>?, val metadata: GetPageMetaApiResponse?)

fun NewsfeedApiResponse.toNewsfeedModel(): NewsfeedModel =
    NewsfeedModel(data?.articles?.let { ArticleMapper.toArticles(it) }, meta)
