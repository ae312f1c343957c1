/*
 * Moshi model for a response whose list of CityData is nullable.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalbeZoResultApiResponse(
    val data: List<CityData>?
)
