/*
 * Holds a nullable list of channel sources parsed from JSON.
 */
package be.galtavia.channels.remote.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDataResponse(
    val source: List<ChannelSourceResponse>?
)
