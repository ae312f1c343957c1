/*
 * Gson model of a channel; ancestors uses the same type, so a channel can carry parent channels,
 * each with its own logo, share and statistics.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ChannelApiResponse(
  @SerializedName("id")
  val id: Long,
  @SerializedName("key")
  val key: String,
  @SerializedName("label")
  val label: String,
  @SerializedName("logo")
  val logo: LogoApiResponse?,
  @SerializedName("share")
  val share: ShareSchedulingsApiResponse,
  @SerializedName("ancestors")
  val ancestors: List<ChannelApiResponse>?,
  @SerializedName("statistics")
  val statistics: StatisticsApiResponse,
)
