/*
 * Holds a page widget's JSON data: an id, position and type, plus an optional Configuration with
 * text, colours, a logo, two URLs and two links.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.core.entities.page.content.GetLogoApiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

/**
 * With generateAdapter set, Moshi uses the adapter class named after this type when it is asked
 * for one.
 */
@JsonClass(generateAdapter = true)
data class GetTwoActionsBannerApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration?,
) : MediaItem() {
    /**
     * The JSON key bgcolor maps to backgroundColor, and every field here may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title: String?,
        val description: String?,
        val textColor: String?,
        @Json(name = "bgcolor") val backgroundColor: String?,
        val logo: GetLogoApiResponse?,
        val donationUrl: String?,
        val challengeUrl: String?,
        val link: LinkApiResponse?,
        val secondaryLink: LinkApiResponse?,
    )
}
