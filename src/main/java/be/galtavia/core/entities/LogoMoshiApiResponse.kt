/*
 * Holds a light and a dark logo, each with a PNG and an SVG string.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoMoshiApiResponse(
    val light: LogoUrls,
    val dark: LogoUrls,
) {
    @JsonClass(generateAdapter = true)
    data class LogoUrls(val png: String, val svg: String)
}
