/*
 * Models the statistics response: an optional gemius object whose five string fields may each be
 * null or absent.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

/**
 * Stream statistics data.
 */
@JsonClass(generateAdapter = true)
data class GetStatisticsApiResponse(
    val gemius: GemiusStreamStats?
) {
    @JsonClass(generateAdapter = true)
    data class GemiusStreamStats(
        val sct: String?,
        val se: String?,
        val ct: String?,
        val st: String?,
        val tv: String?
    )
}
