/*
 * Describes a navigation widget: the id, position and type shared through WidgetApiResponse, plus
 * a configuration with a title, a layout and folders reusing the hot-topics types, and an optional
 * bgcolor, background and channel.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetChannelApiResponse
import com.squareup.moshi.JsonClass
import widget.WidgetApiResponse

@JsonClass(generateAdapter = true)
data class GetWidgetNavigationApiResponse(
  override val id: String,
  override val position: Int,
  override val type: String?,
  val configuration: Configuration
):WidgetApiResponse() {
  @JsonClass(generateAdapter = true)
  data class Configuration(
    val title: String,
    val layout: GetWidgetHotTopicsApiResponse.Configuration.Layout,
    val folders: List<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>,
    val bgcolor: String?,
    val background: Background?,
    val channel: GetChannelApiResponse?
  ) {
    @JsonClass(generateAdapter = true)
    data class Background(
      val color: String?
    )
  }
}
