/*
 * Builds the radio list. It loads radio and webradio channels and treats those without ancestors
 * as parents. Each parent gets its descendant channels and the scheduling fetched for the parent
 * ids. A failed channel or scheduling Result falls back to empty data.
 */
package radio3

import app.radio2.Radio
import app.resources2.Result
import app.scheduling.SchedulingRepository
import be.galtavia.client.entity.media.Channel
import timber.log.Timber
import media.channel.ChannelRepository

class GetRadioLiveListUseCase(
  private val velvaTiaRepository: ChannelRepository,
  private val radioChannelSchedulingRepository: SchedulingRepository,
) {

  companion object {
    private val defaultCategories = listOf(
      "radio",
      "webradio",
    ).joinToString(",")
  }

  private suspend fun getChannels(): List<Channel> {
    val result = velvaTiaRepository.getChannels(1, 500, defaultCategories, null)
    return when (result) {
      is Result.Success -> result.success
      is Result.Failure -> {
        Timber.Forest.w("Unable to get channel list")
        emptyList()
      }
    }
  }

  suspend fun getLiveChannelList(): List<Radio> {
    val channels = getChannels()

    val parentChannels =
      channels.filter { channel -> channel.ancestors.isEmpty() }

    val parentIds = parentChannels.map { channel -> channel.id }

    val schedulings = radioChannelSchedulingRepository.fetchSchedulingsByIds(parentIds)

    // Keyed by each scheduling's channel id. A scheduling without a channel goes under null, and
    // on duplicate ids the last one wins.
    val schedulingsForParents = schedulings.let {
      when (it) {
        is Result.Success -> it.success.associateBy { scheduling -> scheduling.channel?.id }
        is Result.Failure -> emptyMap()
      }
    }

    val childrenChannelsByParentId = mutableMapOf<Long, MutableList<Channel>>()

    // A channel is added under every ancestor id, so a grandchild also appears among its top-level
    // parent's children.
    channels.forEach { channel ->
      channel.ancestors.forEach { ancestor ->
        childrenChannelsByParentId.getOrPut(ancestor.id) { mutableListOf() }.add(channel)
      }
    }

    // A parent with no children gets an empty list, and one without a matching scheduling gets
    // null.
    return parentChannels.map { parentChannel ->
      Radio(
        channel = parentChannel,
        children = childrenChannelsByParentId.getOrDefault(parentChannel.id, emptyList()),
        scheduling = schedulingsForParents[parentChannel.id],
      )
    }
  }
}
