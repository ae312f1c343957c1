/*
 * A NoInstance subtype carrying one required Long value.
 */
package be.galtavia.core.entities.page

import app.util2.NoInstance
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPageDossierResourceApiResponse(
    val value: Long,
) : NoInstance()
