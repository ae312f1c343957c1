/*
 * Fetches the sources of one channel from the repository, returning an empty list instead of an
 * error when the repository reports a failed Result.
 */
package radio3

import app.resources2.Result
import be.galtavia.client.entity.media.ChannelSource
import media.channel.ChannelRepository

class GetRadioChannelSourceUseCase(
  private val velvaTiaRepository: ChannelRepository,
) {
  suspend fun fetchChannelSources(channelId: Long): List<ChannelSource> {
    val result = velvaTiaRepository.getChannelSources(channelId)
    return when(result) {
      is Result.Success -> result.success
      is Result.Failure -> {
        emptyList()
      }
    }
  }
}
