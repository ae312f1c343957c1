package be.galtavia.client.entity.settings

import com.squareup.moshi.Json

/**
 * One news feed filter of the settings' "flux" list: the dossier it shows, its label and slug.
 */
data class ThematicFilter(
    @Json(name = "id") val dossierId: Long,
    @Json(name = "label") val name: String,
    val slug: String?
)
