/*
 * Wraps an integer status with optional channel data from the API.
 */
package be.galtavia.channels.remote.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVelvaTiaSourceApiResponse(
    val status: Int,
    val data: ChannelDataResponse?
)
