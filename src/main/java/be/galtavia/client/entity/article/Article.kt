/*
 * Holds an article read from JSON by ArticleJsonAdapter, with the key "image" filling
 * imageCollection. Absent keys take the defaults declared here: a null title, image and
 * publishedFrom, type STANDARD, and majorUpdatedAt equal to publishedFrom.
 */
package be.galtavia.client.entity.article

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Article(
    val id: Long,
    val title: String? = null,
    @Json(name = "image")
    val imageCollection: ImageCollection? = null,
    val type: Type = Type.STANDARD,
    val publishedFrom: OffsetDateTime? = null,
    val majorUpdatedAt: OffsetDateTime? = publishedFrom,

    val redactedByTeamRedactionInfo: Boolean,
    val dossierLabel: String?,
    val readingTime: Int,
    val firstParagraph: String?,
    val showMore: Boolean?,
) {

    @JsonClass(generateAdapter = false)
    enum class Type {STANDARD, VIDEO, AUDIO}

    /**
     * Mapped by Article_ShareJsonAdapter; no Article property holds a Share.
     */
    @JsonClass(generateAdapter = true)
    data class Share(
        @Json(name = "canonical")
        val canonicalUrl: String?
    )
}
