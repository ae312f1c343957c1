/*
 * Wraps a media item's share link; canonical is optional and defaults to null.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaUrl(
    val canonical: String? = null,
)
