package metadata2

import api2.ApiError
import app.network.model.MetadataApiResponse
import app.resources2.Result

/**
 * The remote metadata of a page or article, by its path.
 */
interface MetadataRepository {
    suspend fun fetchMetadata(slugOrId: String): Result<MetadataApiResponse, ApiError>
}
