/*
 * Immutable models for an article payload and its dossier entries, read and written by the Moshi
 * adapters in this package by the JSON names shown; parameters with defaults take those values
 * when their keys are absent.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetArticleApiResponse(
  val id: Long,
  val title: String? = null,
  val image: GetImageCollectionApiResponse? = null,
  val type: Type = Type.Standard,
  val publishedFrom: String?,
  val majorUpdatedAt: String?,
  val redactedByTeamRedactionInfo: Boolean = false,
  val firstParagraph: String? = null,
  val isMoreParagraph: Boolean? = false,
  val dossierLabel: String?,
  val readingTime: Int,
  val share: GetShareApiResponse?,

  ) {

  @JsonClass(generateAdapter = true)
  data class ArticleDossier(
    val id: Long,
    val label: String?,
    val slug: String?,
    val main: Boolean? = null
  )

  @JsonClass(generateAdapter = false)
  enum class Type {
    @Json(name = "STANDARD")
    Standard,

    @Json(name = "VIDEO")
    Video,

    @Json(name = "AUDIO")
    Audio
  }
}
