/*
 * Moshi-mapped widget settings where title is required and the link fields default to null.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WhiteLabelWidgetConfiguration(
    val title: String,
    val url: String? = null,
    val urlLabel: String? = null
)
