/*
 * Adapts a ProgramSource to the DossierRepository contract by fetching programs and converting
 * them into Dossier objects. A source failure becomes Result.Failure(Unit), so callers learn only
 * that the call failed, not why. For a lookup by id, a ChainedException from the conversion also
 * becomes a failure.
 */
package app.dossier.api

import be.galtavia.client.entity.article.Dossier
import app.dossier.toDossiers
import app.dossier.toFirstDossier
import app.error2.ChainedException
import app.programs.ProgramSource
import app.resources2.Result
import timber.log.Timber

class DossiersRepositoryImpl(
    val dossiersRemoteDataSource: ProgramSource
) : DossierRepository {

    override suspend fun getDossiers(
        page: Int,
        tags: List<String>,
        categories: List<String>,
        topics: List<String>,
    ): Result<List<Dossier>, Unit> {
        // Page and filter lists pass through unchanged, and the source's failure payload is
        // discarded.
        return when (val result = dossiersRemoteDataSource.fetchPrograms(
            page,
            tags,
            categories,
            topics,
        )) {
            is Result.Success -> Result.Success(result.success.toDossiers())
            is Result.Failure -> Result.Failure(Unit)
        }
    }


    override suspend fun getDossierById(id: Long, tags: List<String>): Result<Dossier, Unit> {
        return when (val result = dossiersRemoteDataSource.fetchProgramsAt(id, tags)) {
            is Result.Success -> try {
                // A ChainedException from toFirstDossier is logged at debug level with the id and
                // returned as a failure instead of being thrown; other exception types still
                // propagate.
                Result.Success(result.success.toFirstDossier())
            } catch (ex: ChainedException) {
                Timber.d(ex, "Unable to find dossier with id=$id")
                Result.Failure(Unit)
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }
}
