/*
 * Loads a short page of TV channels from the channel repository and turns it into a filter result
 * whose current channel is the first mapped item. A repository failure and an empty page both
 * yield a Failure carrying Unit.
 */
package app.filter

import app.channels.GetChannelFilterResult
import app.mapping.toChannelItems
import app.media.StationType
import app.resources2.Result
import be.galtavia.client.entity.media.Channel
import media.channel.ChannelRepository
import timber.log.Timber

class GetChannelFilterUseCase(
    private val channelRepository: ChannelRepository,
) {
    suspend operator fun invoke(): Result<GetChannelFilterResult, Unit> {
        // Requests the first page of TV stations, three per page, with no id filter.
        val result =  channelRepository.getChannels(1, 3, StationType.Tv.param, null)

        return when(result) {
            is Result.Success -> {
                toChannelFilter(result.success)
            }

            is Result.Failure -> {
                Result.Failure(Unit)
            }
        }
    }

    private fun toChannelFilter(channels: List<Channel>): Result<GetChannelFilterResult, Unit> {
        val mappedChannels = channels.toChannelItems()

        // Guards the index 0 access below: an empty page is logged and reported as Failure instead
        // of throwing.
        if (channels.isEmpty()) {
            Timber.e("getChannels return an empty list")
            return Result.Failure(Unit)
        }

        // With channels [A, B, C] the current channel is A, and channelList still holds all three,
        // A included.
        val currentChannel = mappedChannels[0]

        return Result.Success(GetChannelFilterResult(
            currentChannel = currentChannel,
            channelList = mappedChannels
        ))
    }
}
