/*
 * Holds a newsletter widget: the id, position and optional type it overrides from Widget, plus its
 * required configuration.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class NewsletterWidget(
        override val id: String,
        override val position: Int,
        override val type: String?,
        val configuration: NewsletterWidgetConfiguration,
) : Widget()
