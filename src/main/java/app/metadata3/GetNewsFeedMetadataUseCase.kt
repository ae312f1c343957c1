/*
 * Fetches news feed metadata from the ApiSource, optionally scoped to a source, and turns any
 * failure into a logged Failure carrying Unit.
 */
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
class GetNewsFeedMetadataUseCase(private val metadataRepository: ApiSource) {
    /**
     * Returns metadata for news.
     *
     * @return [Metadata] wrapped inside a [Result] instance.
     */
    suspend operator fun invoke(source: String?): Result<Metadata, Unit> {
        // A null or empty source queries the bare feed path; source "sport" queries
        // "en-continu/sport".
        val query = if (source.isNullOrEmpty()) {
            NEWS_FEED
        } else {
            "$NEWS_FEED/$source"
        }
        // Success is rewrapped so the error type becomes Unit; failure details are discarded after
        // logging.
        return when (val result = metadataRepository.fetchItem(query)) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> {
                Timber.e("Unable to retrieved the metadata")
                Result.Failure(Unit)
            }
        }
    }

    private companion object {
        private const val NEWS_FEED = "en-continu"
    }
}
