/*
 * Describes a channel with an id, an optional key, label and logo, a share link, its ancestor
 * channels and statistics; nested types hold the light and dark logo URLs.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    val id: Long,
    val key: String? = null,
    val label: String? = null,
    val logo: Logo? = null,
    val share: Share,
    val ancestors: List<Channel> = emptyList(),
    val statistics: Statistics,
) {

    @JsonClass(generateAdapter = true)
    data class Logo(
        @Json(name = "light")
        val lightUrls: LogoUrls? = null,
        @Json(name = "dark")
        val darkUrls: LogoUrls? = null,
    ) {

        fun getUrls(light: Boolean): LogoUrls? {
            return if (light) lightUrls else darkUrls
        }
    }

    @JsonClass(generateAdapter = true)
    data class LogoUrls(
        val png: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Statistics(
        val gemius: GemiusStreamStats? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Share(
            @Json(name = "maradio")
            val url: String? = null,
    )

    /**
     * Recurses through first ancestors until one has a png. For example, a channel with no logo of
     * its own but whose first ancestor has one returns that ancestor's URL, and the result is null
     * when the chain ends without one.
     */
    fun getLogoUrl(lightCard: Boolean): String? {
        return this.logo?.getUrls(lightCard)?.png
            ?: ancestors.firstOrNull()?.getLogoUrl(lightCard)
    }

    override fun toString(): String {
        return label ?: ""
    }
}
