/*
 * Holds five nullable strings, read and written by GemiusStreamStatsJsonAdapter under the same
 * JSON names.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GemiusStreamStats(
    val sct: String?,
    val se: String?,
    val ct: String?,
    val st: String?,
    val tv: String?
)
