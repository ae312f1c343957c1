/*
 * Gson model of an article's image set: up to four named images, each offered at five sizes whose
 * URLs map from the short JSON keys xs through xl.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ImageCollectionApiResponse(
  @SerializedName("cover")
  val cover: Image?,
  @SerializedName("illustration")
  val illustration: Image?,
  @SerializedName("poster")
  val poster: Image?,
  @SerializedName("hero")
  val hero: Image?
) {

  data class Image(
    @SerializedName("xs")
    val extraSmallUrl: String?,
    @SerializedName("s")
    val smallUrl: String?,
    @SerializedName("m")
    val mediumUrl: String?,
    @SerializedName("l")
    val largeUrl: String?,
    @SerializedName("xl")
    val extraLargeUrl: String?,
  )
}
