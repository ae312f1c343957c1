/*
 * Gson model of logo URLs in PNG and SVG form, kept separately for light and dark variants.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class LogoApiResponse(
  @SerializedName("light")
  val lightUrls: LogoUrls?,
  @SerializedName("dark")
  val darkUrls: LogoUrls?,
) {

  data class LogoUrls(
    @SerializedName("png")
    val png: String,
    @SerializedName("svg")
    val svg: String,
  )
}
