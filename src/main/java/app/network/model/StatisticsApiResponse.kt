/*
 * Gson model of channel statistics holding an optional block of five nullable strings, each mapped
 * from the same-named short JSON key.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class StatisticsApiResponse(
  @SerializedName("gemius")
  val gemius: GemiusStreamStats?,
) {

  data class GemiusStreamStats(
    @SerializedName("sct")
    val sct: String?,
    @SerializedName("se")
    val se: String?,
    @SerializedName("ct")
    val ct: String?,
    @SerializedName("st")
    val st: String?,
    @SerializedName("tv")
    val tv: String?,
  )
}
