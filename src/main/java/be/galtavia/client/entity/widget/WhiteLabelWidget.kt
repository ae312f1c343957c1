/*
 * Moshi-mapped Widget whose partner list comes from the JSON key "content" and defaults to an
 * empty list when the key is absent.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.partner.Partner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widgets.Widget

@JsonClass(generateAdapter = true)
data class WhiteLabelWidget(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: WhiteLabelWidgetConfiguration,
    @Json(name = "content")
    val partners: List<Partner> = emptyList()
) : Widget()
