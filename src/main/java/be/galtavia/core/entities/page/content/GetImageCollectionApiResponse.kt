/*
 * Holds the cover, illustration and poster images, each with five optional strings under xs, s, m,
 * l and xl; every field may be null.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetImageCollectionApiResponse(
    val cover: Image?,
    val illustration: Image?,
    val poster: Image?
) {
    @JsonClass(generateAdapter = true)
    data class Image(
        val xs: String?,
        val s: String?,
        val m: String?,
        val l: String?,
        val xl: String?
    )
}
