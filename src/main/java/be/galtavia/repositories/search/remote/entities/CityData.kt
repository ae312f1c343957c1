/*
 * Holds an optional id and optional CityDetails; Moshi generates its adapter.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityData(
    val id: String?,
    val data: CityDetails?
)
