package media.channel

import app.channels.mapping.toChannelSources
import app.channels.mapping.toChannels
import app.resources2.Result
import be.galtavia.client.entity.media.Channel
import be.galtavia.client.entity.media.ChannelSource
import velvatia.VelvaTiaApi

/**
 * ChannelRepository that delegates to the VelvaTiaApi data source and maps its entities to
 * client channel types.
 */
class VelvaTiaRepositoryImpl(private val velvaTiaRemoteDataSource: VelvaTiaApi) : ChannelRepository {

    /**
     *
     * Get all channel sources for the given channel identifier.
     * On success the result contains the found channel source list otherwise a failure result is returned.
     *
     * @param id A channel identifier
     *
     * @return Result.Success containing the channel source list otherwise Result.Failure.
     */
    override suspend fun getChannelSources(id: Long): Result<List<ChannelSource?>?, Unit> {
        // Any failure from the data source collapses to Failure(Unit), so callers cannot tell
        // failure causes apart.
        return when(val result = velvaTiaRemoteDataSource.fetchChannelSource(id)) {
            is Result.Success -> {
                // Only the success payload is mapped. The mapping output is wrapped unchanged,
                // including null entries.
                return Result.Success(success = result.success
                        .toChannelSources())
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }

    /**
     * Retrieve a range of the available radio channels
     *
     * On success, a list of radio channels is returned otherwise a failure result is returned.
     *
     * @param offset the position of the first radio channel to fetch
     * @param limit how many radio channels to fetch
     * @param filter an optional filter
     * @param ids an optional list of channel identifiers
     *
     * @return a Result.Success containing the found channel list otherwise Result.Failure
     */
    override suspend fun getChannels(
        offset: Int,
        limit: Int,
        filter: String?,
        ids: List<Int?>?
    ): Result<List<Channel?>?, Unit> {
        // offset, limit, filter and ids are passed through without validation. Empty or negative
        // ranges are left to the data source.
        return when(val result = velvaTiaRemoteDataSource.fetchChannels(offset, limit, filter, ids)) {
            is Result.Success -> {
                return Result.Success(success = result.success
                        .toChannels())
            }
            is Result.Failure -> Result.Failure(Unit)
        }
    }
}
