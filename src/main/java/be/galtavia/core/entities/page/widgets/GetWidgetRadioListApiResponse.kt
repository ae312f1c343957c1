/*
 * Describes the radio list widget: its content is a required list of radios, and each radio pairs
 * a channel with optional scheduling.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import be.galtavia.core.entities.page.content.GetSchedulingApiResponse
import com.squareup.moshi.JsonClass
import widget.WidgetApiResponse

@JsonClass(generateAdapter = true)
data class GetWidgetRadioListApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val content: List<Radio>
) : WidgetApiResponse() {

    @JsonClass(generateAdapter = true)
    data class Radio(
        val channel: GetChannelApiResponse,
        val scheduling: GetSchedulingApiResponse?,
    )
}
