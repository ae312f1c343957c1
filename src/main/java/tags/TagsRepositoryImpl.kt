/*
 * Looks up a tag by id or by slug through the remote data source and returns a single Tag. Both
 * methods convert the response with toTags and keep only the first result. An empty conversion
 * gives Result.Failure(Unit), the same value a remote failure gives.
 */
package tags

import app.resources2.Result
import app.tags.TagsRemoteDataSource
import be.galtavia.client.entity.tag.Tag
import tag.toTags

class TagsRepositoryImpl(
    private val tagsRemoteDataSource: TagsRemoteDataSource
): TagRepository {
    override suspend fun getTagById(id: Long): Result<Tag, Unit> {
        return when (val result = tagsRemoteDataSource.getTagById(id)) {
            is Result.Success -> {
                // If toTags yields several tags, all but the first are discarded.
                result.success.toTags().firstOrNull()?.let {
                    Result.Success(it)
                } ?: kotlin.run {
                    Result.Failure(Unit)
                }
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }

    override suspend fun getTagBySlug(slug: String): Result<Tag, Unit> {
        return when(val result = tagsRemoteDataSource.getTagBySlug(slug)) {
            is Result.Success -> {
                // An empty list makes firstOrNull return null, so the run block returns
                // Result.Failure(Unit).
                result.success.toTags().firstOrNull()?.let {
                    Result.Success(it)
                } ?: kotlin.run {
                    Result.Failure(Unit)
                }
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }
}
