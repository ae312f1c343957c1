/*
 * Converts a zip code search response into UI models, treating a missing list as empty and
 * dropping entries that lack a label or zip.
 */
package app.zipcodes

import be.galtavia.repositories.search.remote.entities.GalbeZoResultApiResponse
import be.galtavia.usecases.models.ZipCodeUiModel

fun GalbeZoResultApiResponse.toZipCodeUiModels(): List<ZipCodeUiModel> =
    (data ?: emptyList())
        .map { it.data }
        .mapNotNull { cityDetails ->
            val zipCodeName: String? = cityDetails?.label
            val zipCode: Int? = cityDetails?.zip
            if (zipCodeName != null && zipCode != null)
                ZipCodeUiModel(zipCodeName, zipCode)
            else
                null
        }
