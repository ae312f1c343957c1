/*
 * Gson models of one article in an API response, with nested dossier entries and a type enum. JSON
 * keys map to properties through SerializedName, so renamed properties such as imageCollection and
 * isMain keep their wire keys.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ArticleApiResponse(
  @SerializedName("id")
  val id: Long,
  @SerializedName("title")
  val title: String?,
  @SerializedName("image")
  val imageCollection: ImageCollectionApiResponse?,
  @SerializedName("type")
  val type: ArticleType?,
  @SerializedName("publishedFrom")
  val publishedFrom: String?,
  @SerializedName("majorUpdatedAt")
  val majorUpdatedAt: String?,
  @SerializedName("redactedByTeamRedactionInfo")
  val redactedByTeamRedactionInfo: Boolean,
  @SerializedName("firstParagraph")
  val firstParagraph: String?,
  @SerializedName("isMoreParagraph")
  val isMoreParagraph: Boolean?,
  @SerializedName("dossierLabel")
  val dossierLabel: String?,
  @SerializedName("dossiers")
  val dossiers: List<ArticleDossier>?,
  @SerializedName("readingTime")
  val readingTime: Int,
  @SerializedName("share")
  val share: ShareApiResponse?,
) {

  data class ArticleDossier(
    @SerializedName("id")
    val id: Long,
    @SerializedName("label")
    val label: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("main")
    val isMain: Boolean
  )

  enum class ArticleType {
    /**
     * Gson matches only these exact upper-case strings; an unlisted value deserializes to null,
     * which the nullable type field in ArticleApiResponse can hold.
     */
    @SerializedName("STANDARD")
    Standard,

    @SerializedName("VIDEO")
    Video,

    @SerializedName("AUDIO")
    Audio
  }
}
