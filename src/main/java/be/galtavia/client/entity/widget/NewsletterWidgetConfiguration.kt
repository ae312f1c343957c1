/*
 * Holds newsletter settings in which every field is optional and defaults to null when it is
 * absent from the JSON.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsletterWidgetConfiguration(
        val title: String? = null,
        val text: String? = null,
        val url: String? = null,
        val id: String? = null
)
