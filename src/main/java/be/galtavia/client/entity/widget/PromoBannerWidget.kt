/*
 * Widget for a promotional banner, with a required configuration and a type that may be null.
 */
package be.galtavia.client.entity.widget

import app.widgets.Widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: PromoBannerWidgetConfiguration
) : Widget()
