package radio

import be.galtavia.client.entity.media.Channel
import be.galtavia.radio.SimpleChannel

/**
 * A channel of the content API as the player takes it: its light and dark logos; the player fetches the
 * channel's sources by id.
 */
object ChannelMapper {
    fun toSimpleChannel(channel: Channel): SimpleChannel = channel.toSimpleChannel()
}

fun Channel.toSimpleChannel(): SimpleChannel = SimpleChannel(id, key, label, getLogoUrl(true), getLogoUrl(false), statistics.gemius)
