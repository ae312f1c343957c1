/*
 * Bundles the current channel with the list of available channels.
 */
package app.channels

data class GetChannelFilterResult(
    val currentChannel: ChannelModel,
    val channelList: List<ChannelModel>,
)
