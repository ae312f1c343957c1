/*
 * Settings filter lists, where the JSON key "flux" holds thematic filters and is empty when
 * absent.
 */
package be.galtavia.client.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Filters(
    @Json(name = "flux") val newsFeed: List<ThematicFilter> = emptyList()
)
