package radio

import be.galtavia.client.entity.media.Channel
import be.galtavia.radio.SimpleChannel

/**
 * A channel of the content API as the player takes it: the stream urls are not known here, the player
 * fetches the channel's sources by id.
 */
object ChannelMapper {
    fun toSimpleChannel(channel: Channel): SimpleChannel = channel.toSimpleChannel()
}

fun Channel.toSimpleChannel(): SimpleChannel = SimpleChannel(id, key, label, null, null, statistics.gemius)
