package metadata

import app.color.ArticleDetailMapper
import app.metadata.Metadata
import app.resources2.Result
import metadata2.MetadataRepository

/**
 * Implementation of [ApiSource] that delegates the data loading
 * to the remote data source
 */
internal class MetadataRepositoryImpl internal constructor(
    private val metadataRemoteDataSource: MetadataRepository,
) : ApiSource {

    /**
     * The id is sent as slugOrId. Every remote failure collapses to the same Unit, so callers
     * cannot tell error kinds apart.
     */
    override suspend fun fetchItem(id: String): Result<Metadata, Unit> =
        when (val remoteResult = metadataRemoteDataSource.fetchMetadata(slugOrId = id)) {
            is Result.Success -> Result.Success(success = ArticleDetailMapper.toPage(remoteResult.success))
            is Result.Failure -> Result.Failure(failure = Unit) // no error description
        }
}
