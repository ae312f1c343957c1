package app.mapping

import app.channels.ChannelModel
import be.galtavia.client.entity.media.Channel

internal fun List<Channel>.toChannelItems(): List<ChannelModel> = map(::toChannelItem)

/**
 * Missing key, label or logo become empty strings, so the model never holds nulls.
 */
internal fun toChannelItem(channel: Channel) = ChannelModel(
    id = channel.id,
    key = channel.key ?: "",
    label = channel.label ?: "",
    // Falls back to the dark logo when no light one is available
    logo = channel.logo?.lightUrls?.png ?: channel.logo?.darkUrls?.png ?: ""
)
