/*
 * Holds the media set blocks, each with an optional title, an optional subtitle and a maxRows
 * string read from "row".
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MediaSetWidgetConfiguration(
    val blocks: List<Block> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    class Block(
        val title: String? = null,
        val subtitle: String? = null,
        @Json(name = "row") val maxRows: String? = null
    )
}
