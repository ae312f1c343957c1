/*
 * Puts the remote search service behind SearchApi, running each request through safeApiCall on the
 * injected dispatcher with a metrics dossier built from the query. Both methods follow the same
 * path: get a dossier, make the call, then rebuild the result so that a success keeps its payload
 * and a failure is reduced to Unit.
 */
package search2

import api2.safeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import be.galtavia.repositories.search.remote.SearchRemoteService
import be.galtavia.repositories.search.remote.entities.SearchArticlesResultApiResponse
import be.galtavia.repositories.search.remote.entities.GalbeZoResultApiResponse
import kotlinx.coroutines.CoroutineDispatcher

class SearchRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val searchRemoteService: SearchRemoteService
) : SearchApi {
    override suspend fun searchArticles(
        query: String,
        page: Int,
        pageSize: Int
    ): Result<SearchArticlesResultApiResponse, Unit> {
        val dossier = metricsTracker.createDossier("v1.5", query)
        return when (val response = safeApiCall(
            dispatcher,
            dossier,
            searchRemoteService.searchArticles(query, page, pageSize)
        )) {
            is Result.Success -> {
                Result.Success(response.success)
            }
            is Result.Failure -> {
                // The failure details are dropped, so callers only learn that the search failed.
                Result.Failure(Unit)
            }
        }
    }

    override suspend fun galbeZo(
        query: String,
        page: Int,
        pageSize: Int,
        exactMatch: Boolean
    ): Result<GalbeZoResultApiResponse, Unit> {
        // This uses renameDossier with the same version literal and query, where searchArticles
        // uses createDossier.
        val dossier = metricsTracker.renameDossier("v1.5", query)
        return when (val response = safeApiCall(
            dispatcher,
            dossier,
            searchRemoteService.galbeZo(query, page, pageSize, exactMatch)
        )) {
            is Result.Success -> {
                Result.Success(response.success)
            }
            is Result.Failure -> {
                Result.Failure(Unit)
            }
        }
    }
}
