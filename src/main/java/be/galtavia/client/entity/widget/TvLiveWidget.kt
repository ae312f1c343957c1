/*
 * Holds a widget with id, position and optional type, plus its schedulings, read from the JSON key
 * content and empty by default.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.Scheduling

import app.widgets.Widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvLiveWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    @Json(name = "content") val schedulings: List<Scheduling> = emptyList(),
) : Widget()
