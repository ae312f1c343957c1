/*
 * Holds a banner widget's id, position and optional type, plus an optional configuration object
 * that may be absent or null.
 */
package be.galtavia.client.entity.widget

import app.widgets.Widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoActionsBannerWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: TwoActionsBannerWidgetConfiguration?,
) : Widget()
