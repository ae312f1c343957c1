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
class GetRadioLiveMetadataUseCase(private val metadataRepository: ApiSource) {
    /**
     * Returns metadata for live.
     *
     * @return [Metadata] wrapped inside a [Result] instance.
     */
    suspend operator fun invoke(): Result<Metadata, Unit> =
        when (val result = metadataRepository.fetchItem(RADIO_LIVE)) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> {
                Timber.e("Unable to retrieved the metadata")
                // The repository's failure detail is replaced by Unit, so callers cannot tell
                // causes apart.
                Result.Failure(Unit)
            }
        }

    private companion object {
        /**
         * Fixed key with nothing appended, so every call fetches the same item.
         */
        private const val RADIO_LIVE = "radio-en-direct"
    }
}
