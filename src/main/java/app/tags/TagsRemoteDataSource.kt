package app.tags

import api2.ApiError
import app.resources2.Result
import tags2.GetTagsApiResponse

/**
 * Remote lookup of tags, by id or by slug.
 */
interface TagsRemoteDataSource {
    suspend fun getTagById(id: Long): Result<List<GetTagsApiResponse>, ApiError>

    suspend fun getTagBySlug(slug: String): Result<List<GetTagsApiResponse>, ApiError>
}
