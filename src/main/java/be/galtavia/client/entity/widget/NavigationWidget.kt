/*
 * Holds a navigation widget's id, its position, an optional type and a required configuration, all
 * read from JSON.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class NavigationWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: NavigationWidgetConfiguration
) : Widget()
