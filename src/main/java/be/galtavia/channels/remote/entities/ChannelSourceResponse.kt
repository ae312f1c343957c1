/*
 * Pairs a nullable audio format with a nullable stream URL string.
 */
package be.galtavia.channels.remote.entities

import app.audio.AudioFormat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSourceResponse(
    val quality: AudioFormat?,
    val url: String?
)
