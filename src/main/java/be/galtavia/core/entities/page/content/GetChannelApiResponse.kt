/*
 * Holds one channel decoded from JSON. Logo and ancestors may be null, and ancestors nests further
 * channels of this same type.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetChannelApiResponse(
    val id: Long,
    val key: String,
    val label: String,
    val logo: GetLogoApiResponse?,
    val share: GetShareSchedulingsApiResponse,
    val ancestors: List<GetChannelApiResponse>?,
    val statistics: GetStatisticsApiResponse
)
