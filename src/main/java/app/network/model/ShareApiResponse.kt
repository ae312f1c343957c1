/*
 * Gson model of article share info; url is read from the canonical key.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ShareApiResponse(
  @SerializedName("canonical")
  val url: String?,
)
