/*
 * Maps a remote source response to client `ChannelSource` objects, converting the optional quality
 * text into the `ChannelSource.Quality` enum.
 */
package app.channels.mapping

import app.audio.AudioFormat
import be.galtavia.channels.remote.entities.ChannelSourceResponse
import be.galtavia.channels.remote.entities.GetVelvaTiaSourceApiResponse
import be.galtavia.client.entity.media.ChannelSource

fun toQuality(quality: AudioFormat): ChannelSource.Quality {
    // `valueOf` throws `IllegalArgumentException` when the upper-cased format names no constant,
    // so a format "aac" must match a constant named exactly AAC.
    return ChannelSource.Quality.valueOf(quality.format.uppercase())
}

fun toChannelSource(channelSourceResponse: ChannelSourceResponse): ChannelSource {
    return ChannelSource(
        url = channelSourceResponse.url,
        quality = channelSourceResponse.quality?.let { toQuality(it) }
    )
}

fun GetVelvaTiaSourceApiResponse.toChannelSources(): List<ChannelSource> {
    // A null `data` or null `source` yields an empty list rather than null.
    return data?.source?.map {
        toChannelSource(it)
    } ?: emptyList()
}
