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
class GetArticleDetailMetadataUseCase(private val metadataRepository: ApiSource) {
    /**
     * Returns metadata for article detail page.
     *
     * @param articleId the article detail to retrieve the metadata for
     * @return [Metadata] wrapped inside a [Result] instance.
     */
    suspend operator fun invoke(articleId: Long): Result<Metadata, Unit> =
        when (val result = metadataRepository.fetchItem("$ARTICLE/$articleId")) {
            is Result.Success -> Result.Success(result.success)
            is Result.Failure -> {
                Timber.w("Unable to retrieved the metadata")
                // The repository's failure detail is discarded, so callers only learn that the
                // lookup failed.
                Result.Failure(Unit)
            }
        }

    private companion object {
        /**
         * Path prefix for fetchItem; with articleId 42 the key becomes "article/42".
         */
        private const val ARTICLE = "article"
    }
}
