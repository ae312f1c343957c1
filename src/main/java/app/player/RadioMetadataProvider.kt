/*
 * Turns a player media item into a flow of display metadata. Podcasts get one fixed MediaInfo.
 * Radio channels get a channel-only entry first, then schedule-based updates polled from
 * SchedulingRepository every 30 seconds while the flow is collected.
 */
package app.player

import app.resources2.emptyAction
import app.resources2.Result
import app.scheduling.SchedulingRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RadioMetadataProvider(private val schedulingRepository: SchedulingRepository) :
    MediaInfoSource {

    override fun loadMediaInfo(descriptor: MediaItem?): Flow<MediaInfo> {
        // A null descriptor, or one that is not a StreamItem, fails the cast. StreamItems other
        // than radio or podcast descriptors throw NoWhenBranchMatchedException.
        return when (val item = descriptor as StreamItem) {
            is RadioDescriptor -> radioMetadataFlow(item)
            is PodcastDescriptor -> staticMetadataFlow(item)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // No dynamic item for podcasts
    fun staticMetadataFlow(item: PodcastDescriptor): Flow<MediaInfo> = flowOf(
        MediaInfoKt.createMediaInfo(
            item.title,
            item.subtitle,
            null,
            item.imageUri,
        )
    )

    /**
     * Fetches channel metadata every 30 seconds and returns it
     */
    fun radioMetadataFlow(item: RadioDescriptor): Flow<MediaInfo> = flow {
        val simpleChannel = item.channel
        // This is emitted before the first fetch so the channel title shows at once, with the
        // stream URL in the image slot and no subtitle or description.
        emit(
            MediaInfoKt.createMediaInfo(
                simpleChannel.title,
                null,
                null,
                simpleChannel.streamUrl
            )
        )

        while (true) {
            val result = schedulingRepository.fetchScheduling(simpleChannel.id)
            when (result) {
                is Result.Failure -> {
                    // Do nothing, we'll try again on the next emission
                    emptyAction()
                }
                is Result.Success -> {
                    val schedulingData = result.success

                    // For example, channel "Radio X" with schedule title "Morning Show" gives
                    // "Radio X - Morning Show"; a null or blank schedule title leaves just "Radio
                    // X".
                    val title = if (!schedulingData.title.isNullOrBlank()) {
                        "${simpleChannel.title} - ${schedulingData.title}"
                    } else {
                        simpleChannel.title
                    }

                    val description = schedulingData.description
                    val subtitle = schedulingData.animatorName ?: schedulingData.subtitle
                    val image = schedulingData.mediaProgram?.image
                        ?.illustration
                        ?.mediumUrl ?: simpleChannel.streamUrl

                    emit(
                        MediaInfoKt.createMediaInfo(
                            title,
                            subtitle,
                            description,
                            image
                        )
                    )
                }
            }

            // This delay also runs after failures, so a failed fetch waits the full 30 seconds
            // before the next attempt.
            delay(30_000)
        }
    }

    companion object
}
