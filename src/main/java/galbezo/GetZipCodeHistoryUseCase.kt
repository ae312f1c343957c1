/*
 * Passes the cache's history flow through unchanged, including null emissions, which
 * AddZipCodeToHistoryUseCase treats as empty.
 */
package galbezo

import be.galtavia.usecases.models.ZipCodeUiModel
import be.galtavia.usecases.galbezo.cache.SearchZipCodeHistoryCache
import kotlinx.coroutines.flow.Flow

class GetZipCodeHistoryUseCase(private val searchZipCodeHistoryCache: SearchZipCodeHistoryCache) {
    fun getHistory(): Flow<List<ZipCodeUiModel>?> = searchZipCodeHistoryCache.history
}
