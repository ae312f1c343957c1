/*
 * Models a white-label widget payload read with Moshi: the widget carries its id, position and
 * optional type, a Configuration with a required title, and a list of PartnerWrapper entries that
 * each hold one Partner.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetLogoApiResponse
import be.galtavia.core.entities.page.content.GetShareWidgetWhiteLabelApiResponse
import com.squareup.moshi.JsonClass
import app.media2.MediaItem

@JsonClass(generateAdapter = true)
data class GetWidgetWhiteLabelApiResponse(
    override val id: String,
    override val position: Int,
    override val type: String?,
    val configuration: Configuration,
    val content: List<PartnerWrapper>

) : MediaItem() {

    @JsonClass(generateAdapter = true)
    data class Configuration(
        val title:String,
        val url:String?,
        val urlLabel:String?
    )

    @JsonClass(generateAdapter = true)
    data class PartnerWrapper(
        val partner: Partner
    )

    /**
     * Every field is nullable, so even an empty partner object can be built.
     */
    @JsonClass(generateAdapter = true)
    data class Partner(
        val id:Int?,
        val key:String?,
        val label:String?,
        val logo:GetLogoApiResponse?,
        val share:GetShareWidgetWhiteLabelApiResponse?
    )


}
