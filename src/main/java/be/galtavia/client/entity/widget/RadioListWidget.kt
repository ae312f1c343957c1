/*
 * Widget holding a list of radios read from the JSON key "content", which defaults to an empty
 * list when the key is absent.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.WidgetRadio
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class RadioListWidget (
    override val id: String,
    override val position: Int,
    override val type: String?,
    @Json(name="content")  val radios : List<WidgetRadio> = emptyList()
) : Widget() {}
