/*
 * Gson fills channels from the response's JSON field "data".
 */
package app.audio

import app.network.model.ChannelApiResponse
import com.google.gson.annotations.SerializedName

data class ChannelsResult(
  @SerializedName("data")
  val channels: List<ChannelApiResponse>,
)
