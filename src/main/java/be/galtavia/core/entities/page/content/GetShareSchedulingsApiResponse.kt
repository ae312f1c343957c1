/*
 * Holds one nullable maradio string; Moshi maps it to and from JSON.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetShareSchedulingsApiResponse(
    val maradio: String?,
)
