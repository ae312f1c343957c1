/*
 * Implements ProgramSource by passing dossier page requests and single-dossier requests to
 * DossiersRemoteService through safeApiCall. safeApiCall runs them on the injected dispatcher and
 * returns a Result holding either a DossierResponse or an ApiError.
 */
package app.programs

import api2.ApiError
import api2.safeApiCall
import app.network.api.ApiRequests
import app.resources2.Result
import be.galtavia.dossiers.datasources.remote.DossiersRemoteService
import dossier.DossierResponse
import kotlinx.coroutines.CoroutineDispatcher

class DossierRepository(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val dossiersRemoteService: DossiersRemoteService
) : ProgramSource {

    override suspend fun fetchPrograms(
        page: Int,
        include: List<String>,
        titlesFilter: List<String>,
        excludedTitlesFilter: List<String>
    ): Result<DossierResponse, ApiError> = safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.getSession("v1.5"),
            call = dossiersRemoteService.getDossiers(
                page, include, titlesFilter, excludedTitlesFilter
            )
    )

    /**
     * Unlike fetchPrograms, the runner here is built with setAttachmentTimestamp and also receives
     * the dossier id, alongside the same "v1.5" tag.
     */
    override suspend fun fetchProgramsAt(
        id: Long,
        include: List<String>,
    ): Result<DossierResponse, ApiError> = safeApiCall(
            dispatcher = dispatcher,
            runner = metricsTracker.setAttachmentTimestamp("v1.5", id),
            call = dossiersRemoteService.getDossierById(id, include)
    )
}
