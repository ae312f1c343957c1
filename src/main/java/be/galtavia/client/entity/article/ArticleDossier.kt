/*
 * Dossier reference whose JSON key "main" fills isMain; label and slug default to null.
 */
package be.galtavia.client.entity.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDossier(
    val id: Long,
    val label: String? = null,
    val slug: String? = null,
    @Json(name = "main")
    val isMain: Boolean
)
