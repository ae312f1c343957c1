/*
 * Puts a zip code at the front of the cached search history, reading the current list once; a null
 * history counts as empty.
 */
package galbezo

import be.galtavia.usecases.models.ZipCodeUiModel
import be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache
import kotlinx.coroutines.flow.first

class AddZipCodeToHistoryUseCase(private val searchZipCodeHistoryCache: SearchZipCodeHistoryCache) {
    suspend operator fun invoke(zipCode: ZipCodeUiModel) {
        val history = searchZipCodeHistoryCache.history.first() ?: emptyList()
        // History is limited to 5 items, skip other
        val newHistory = (listOf(zipCode) + history).distinct().take(5)
        searchZipCodeHistoryCache.setHistory(newHistory)
    }
}
