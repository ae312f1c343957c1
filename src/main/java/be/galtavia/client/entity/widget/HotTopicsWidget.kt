/*
 * Holds one hot-topics widget: the id, position and type it shares with Widget, plus a required
 * configuration, with a generated Moshi adapter.
 */
package be.galtavia.client.entity.widget

import app.widgets.Widget
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTopicsWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: HotTopicsWidgetConfiguration
) : Widget()
