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
class GetEpgMetadataUseCase(private val metadataRepository: ApiSource) {
    /**
     * Returns metadata for epg.
     *
     * @return [Metadata] wrapped inside a [Result] instance.
     */
    suspend operator fun invoke(): Result<Metadata, Unit> =
        when (val result = metadataRepository.fetchItem(EPG)) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> {
                Timber.e("Unable to retrieved the metadata")
                // Failure detail from the repository is replaced by Unit, so causes cannot be told
                // apart.
                Result.Failure(Unit)
            }
        }

    private companion object {
        /**
         * Fixed key with no id appended, so every call requests the same item.
         */
        private const val EPG = "grille-des-programmes"
    }
}
