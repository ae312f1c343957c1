/*
 * Holds light and dark logo variants, each with optional png and svg strings; all fields may be
 * null.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLogoApiResponse(
    val light: LogoUrls?,
    val dark: LogoUrls?
) {
    @JsonClass(generateAdapter = true)
    data class LogoUrls(
        val png: String?,
        val svg: String?
    )
}
