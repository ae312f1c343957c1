/*
 * A dossier record with an id, a type and an optional label and slug; it prints as its label, or
 * as empty text.
 */
package be.galtavia.client.entity.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dossier(
    val id: Long,
    val type: DossierType,
    val label: String? = null,
    val slug: String? = null,
) {
    override fun toString(): String {
        return label ?: ""
    }
}
