/*
 * Holds the zip code search screen's state: the query, results, history and chosen zip codes, plus
 * flags for enabling search and for an empty result.
 */
package zipcode.common

import be.galtavia.usecases.models.ZipCodeUiModel

data class ZipCodeSearchScreenUiState(
    val isSearchEnabled: Boolean = true,
    val isNoResultAvailable: Boolean = false,
    val currentSearch: String = "",
    val selectedZipCodes: Set<ZipCodeUiModel> = setOf(),
    val searchResults: List<ZipCodeUiModel> = emptyList(),
    val searchHistory: List<ZipCodeUiModel> = emptyList()
)
