/*
 * Describes one newsletter as five strings, each required and non-null in JSON.
 */
package be.galtavia.client.entity.newsletters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Newsletter(
    val key: String,
    val label: String,
    val description: String,
    val tagline: String,
    val previewUrl: String
)
