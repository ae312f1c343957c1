/*
 * Converts each channel in a `ChannelsResult` into a client `Channel`, keeping order.
 */
package app.channels.mapping

import app.audio.ChannelsResult
import app.color.ChannelMapper
import be.galtavia.client.entity.media.Channel

fun ChannelsResult.toChannels(): List<Channel> {
  return channels.map { ChannelMapper.toChannel(it) }
}
