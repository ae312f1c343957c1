/*
 * Holds the dark and light logo strings, both required, decoded from JSON.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLogoSettingsApiResponse(
    val dark: String,
    val light: String
)
