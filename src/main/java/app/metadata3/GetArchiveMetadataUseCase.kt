package app.metadata3

import app.metadata.Metadata
import app.resources2.Result
import metadata.ApiSource
import timber.log.Timber

/**
 * Metadata interactor.
 *
 * @property metadataRepository [ApiSource] instance.
 */
class GetArchiveMetadataUseCase(private val metadataRepository: ApiSource) {
    /**
     * Returns metadata for archive.
     *
     * @return [Metadata] wrapped inside a [Result] instance.
     */
    suspend operator fun invoke(articleId: String?): Result<Metadata, Unit> {
        // A null articleId is interpolated as the text "null", so the key becomes "archive/null";
        // "12" gives "archive/12".
        return when (val result = metadataRepository.fetchItem("$ARCHIVE/$articleId")) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> {
                Timber.e("Unable to retrieve the metadata")
                // The repository's failure detail is dropped; callers only see Failure(Unit).
                Result.Failure(Unit)
            }
        }
    }

    private companion object {
        private const val ARCHIVE = "archive"
    }
}
