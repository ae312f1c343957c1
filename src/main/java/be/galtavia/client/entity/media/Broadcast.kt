/*
 * Pairs a broadcast's type with its status; both fields are required.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Broadcast(
    val type: BroadcastType,
    val status: BroadcastStatus,
)
