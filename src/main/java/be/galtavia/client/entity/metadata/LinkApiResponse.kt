/*
 * Holds one link entry from a JSON response: a required label plus an optional slug, type, id and
 * url, where the slug is read from the JSON key "value".
 */
package be.galtavia.client.entity.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkApiResponse(
    val label: String,
    @Json(name = "value")
    val slug: String?,
    val type: Type?,
    val id: Long?,
    val url: String?,
) {
    /**
     * Moshi's standard enum adapter matches these constants by exact name. Renaming one changes
     * which JSON string it accepts, and an unlisted string fails parsing.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        Archive,
        Article,
        CGU,
        Emission,
        EnContinu,
        EPG,
        Externe,
        Facebook,
        Keyword,
        Linkedin,
        Login,
        Meteo,
        Newsletters,
        Page,
        PageReload,
        Profile,
        RankApp,
        Shows,
        Twitter,
        Webview,
    }
}
