/*
 * Partner record whose only required field is id; logo and share hold nested URL objects.
 */
package be.galtavia.client.entity.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity reprenant les informations des partenaires
 */
@JsonClass(generateAdapter = true)
data class Partner(
    val id: String,
    val key: String? = null,
    val label: String? = null,
    val logo: Logo? = null,
    val share: Share? = null
) {
    /**
     * The light png wins and the dark png is the fallback; the result is null when neither is set.
     */
    val logoUrl: String?
        get() = logo?.lightUrls?.png ?: logo?.darkUrls?.png

    /**
     * Shows the label, or an empty string when there is none.
     */
    override fun toString(): String = label ?: ""

    @JsonClass(generateAdapter = true)
    data class LogoUrls(
        val png: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Logo(
        @param:Json(name = "light")
        val lightUrls: LogoUrls? = null,
        @param:Json(name = "dark")
        val darkUrls: LogoUrls? = null
    )

    @JsonClass(generateAdapter = true)
    data class Share(
        val url: String? = null
    )
}
