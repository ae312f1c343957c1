/*
 * Maps search API responses into view data for a paged article list. toSearchResultPage adds the
 * newly fetched page to the articles already shown, using toArticle and articleType for each
 * entry. It also fills in the paging fields and a no-result error id.
 */
package search

import android.annotation.SuppressLint
import app.res.R
import app.search.CardArticleViewData
import app.search.SearchResultViewData
import be.galtavia.core.entities.page.content.GetArticleApiResponse
import be.galtavia.pratik.RtbfDateTime
import be.galtavia.repositories.search.remote.entities.SearchArticlesResultApiResponse
import java.net.URL

/**
 * A null or non-positive count gives R.string.no_result, for example null or 0, while 5 gives
 * null.
 */
fun noResultError(articlesCount: Int?) =
    if ((articlesCount ?: 0) <= 0) {
        R.string.no_result
    } else {
        null
    }

@SuppressLint("NewApi")
fun SearchArticlesResultApiResponse.SearchArticle.toArticle() = CardArticleViewData(
    id = data.id,
    imgUrl = data.image?.illustration?.let { URL(it.m) },
    contentType = articleType(data),
    categoryLabel = data.dossierLabel,
    title = data.title.orEmpty(),
    date = data.publishedFrom?.let { RtbfDateTime.parse(it) },
    duration = data.readingTime
)

/**
 * Earlier articles come first and the new page follows, so 20 shown plus 20 fetched gives 40 in
 * fetch order.
 */
fun appendArticles(
    list: List<SearchArticlesResultApiResponse.SearchArticle>,
    articleList: List<CardArticleViewData>
): List<CardArticleViewData> =
    articleList + list.map { it.toArticle() }

/**
 * Only Video and Audio have their own card type, and every other article type is shown as Text.
 */
private fun articleType(response: GetArticleApiResponse) = when(response.type) {
    GetArticleApiResponse.Type.Video -> CardArticleViewData.ContentType.Video
    GetArticleApiResponse.Type.Audio -> CardArticleViewData.ContentType.Audio
    else -> CardArticleViewData.ContentType.Text
}

fun SearchArticlesResultApiResponse.toSearchResultPage(
    articleList: List<CardArticleViewData>
) =
    meta.page.let { pageResult ->
        val currentPage = pageResult.current
        val lastPage = pageResult.last
        val totalArticleCount = pageResult.totalCount
        val previousArticles = appendArticles(
            list = data,
            articleList = articleList
        )

        // This is the same totalCount read above, so a null or 0 total sets the no-result error
        // even when this page appended articles.
        val articleCount = meta.page.totalCount
        // isLastPage is true only when the last page is known and equals the current page. An
        // unknown last page gives countPage 0 and isLastPage false.
        SearchResultViewData(
            errorMessageId = noResultError(articleCount),
            currentPage = currentPage,
            countPage = lastPage ?: 0,
            totalCount = totalArticleCount ?: 0,
            isLastPage = lastPage?.let { currentPage == it } ?: false,
            articles = previousArticles
        )
    }
