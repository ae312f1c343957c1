/*
 * Describes a newsfeed response with optional meta, data and link parts, each of which may be
 * absent or null.
 */
package be.galtavia.core.entities

import app.network.model.ArticleApiResponse
import be.galtavia.core.entities.page.GetPageMetaApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsfeedApiResponse(
    val meta: GetPageMetaApiResponse?,
    val data: Data?,
    val link: Link?
) {
    @JsonClass(generateAdapter = true)
    data class Link(
        val first: String?,
        val last: String?,
        @Json(name = "prev") val previous: String?,
        val next: String?
    )

    @JsonClass(generateAdapter = true)
    data class Data(
        val articles: List<ArticleApiResponse>?
    )
}
