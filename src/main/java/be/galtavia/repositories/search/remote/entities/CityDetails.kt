/*
 * Holds a city's optional numeric id, label and zip for Moshi.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDetails(
    val id: Int?,
    val label: String?,
    val zip: Int?
)
