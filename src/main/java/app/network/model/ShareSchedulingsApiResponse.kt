/*
 * Gson model of channel share info; url comes from the maradio key.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ShareSchedulingsApiResponse(
  @SerializedName("maradio")
  val url: String?,
)
