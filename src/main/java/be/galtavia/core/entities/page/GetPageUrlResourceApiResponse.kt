/*
 * Holds the single required string value returned for a page URL resource.
 */
package be.galtavia.core.entities.page

import app.util2.NoInstance
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPageUrlResourceApiResponse(
	val value: String,
) : NoInstance()
