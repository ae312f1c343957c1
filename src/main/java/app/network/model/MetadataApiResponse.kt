/*
 * Gson model of page metadata: a wrapper whose payload groups one block per tracking or
 * advertising consumer, each a small data class of strings, lists or ids.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class MetadataApiResponse(
  @SerializedName(value = "data", alternate = ["metadatas"])
  val data: MetadataPayload
) {

  /**
   * Unlike its nested types, the payload is a plain class, so it gets no generated equals,
   * hashCode or toString.
   */
  class MetadataPayload(
    @SerializedName("gemius")
    val gemius: Gemius,
    @SerializedName("seo")
    val seo: Seo,
    @SerializedName("chartbeat")
    val chartbeat: Chartbeat,
    @SerializedName("firebase")
    val firebase: Firebase,
    @SerializedName("smartAds")
    val smartAds: SmartAds,
    @SerializedName("onePlusX")
    val onePlusX: OnePlusX
  ) {

    data class Chartbeat(
      @SerializedName("sections")
      val sections: List<String>,
      @SerializedName("authors")
      val authors: List<String>
    )

    data class Firebase(
      @SerializedName("screenName")
      val screenName: String
    )

    data class Gemius(
      @SerializedName("id")
      val id: String,
      @SerializedName("key")
      val key: String,
      @SerializedName("subs")
      val subs: String,
      @SerializedName("free")
      val free: String
    )

    data class OnePlusX(
      @SerializedName("title")
      val title: String?,
      @SerializedName("categoryList")
      val categoryList: List<String>,
      @SerializedName("uri")
      val uri: String?
    )

    data class Seo(
      @SerializedName("title")
      val title: String?,
      @SerializedName("canonical")
      val canonical: String
    )

    data class SmartAds(
      @SerializedName("pageId")
      val pageId: Long,
      @SerializedName("siteId")
      val siteId: Long,
      @SerializedName("categoryList")
      val categoryList: List<String>
    )
  }
}
