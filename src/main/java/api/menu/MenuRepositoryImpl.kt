/*
 * Fetches the menu by running the remote service call through safeApiCall on the given dispatcher,
 * inside retry. It returns a Result whose success holds the MenuApiResponse and whose failure
 * holds Unit.
 */
package api.menu

import be.galtavia.core.entities.MenuApiResponse
import be.galtavia.repositories.menu.datasources.remote.MenuRemoteService
import app.resources2.Result
import app.resources2.retry
import kotlinx.coroutines.CoroutineDispatcher
import api2.safeApiCall
import app.network.api.ApiRequests

class MenuRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val menuRemoteService: MenuRemoteService
) : MenuApi {

    /**
     * A success is rebuilt with the same payload, so callers learn only whether the call worked.
     */
    override suspend fun getMenu2(): Result<MenuApiResponse, Unit> {
        val result = retry {
            safeApiCall(dispatcher, metricsTracker.unlinkAccount("v1.5"), menuRemoteService.getMenu())
        }
        // Failures are reported without their error details
        return when (result) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> Result.Failure(Unit)
        }
    }
}
