/*
 * Moshi models for a paged article search response. The meta.page object carries the paging
 * numbers, and data holds entries that each wrap one GetArticleApiResponse.
 */
package be.galtavia.repositories.search.remote.entities

import be.galtavia.core.entities.page.content.GetArticleApiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchArticlesResultApiResponse(
    val meta: PageMetadata,
    val data: List<SearchArticle>
) {
    @JsonClass(generateAdapter = true)
    data class PageMetadata(
        val page: Metadata
    ) {
        /**
         * In Metadata only last, path and totalCount may be null; the Metadata adapter rejects
         * null or missing values for current, from, to and limit.
         */
        @JsonClass(generateAdapter = true)
        data class Metadata(
            val current: Int,
            val from: Int,
            val to: Int,
            val last: Int?,
            val path: String?,
            val limit: Int,
            val totalCount: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class SearchArticle(
        val data: GetArticleApiResponse
    )
}
