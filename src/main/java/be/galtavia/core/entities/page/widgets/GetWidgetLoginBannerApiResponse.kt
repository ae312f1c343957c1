package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import image.Image2
import app.media2.MediaItem

/**
 * Represents the response data from the "GetWidgetLoginBanner" API.
 */
@JsonClass(generateAdapter = true)
public data class GetWidgetLoginBannerApiResponse(
  public override val id: String,
  public override val position: Int,
  public override val type: String?,
  public val configuration: Configuration?
) : MediaItem() {

  /**
   * Nested data class to hold the specific configuration for the login banner.
   */
  @JsonClass(generateAdapter = true)
  public data class Configuration(
    public val title: String?,
    public val text: String?,
    public val urlLabel: String?,
    public val theme: Theme?,
    public val bgcolor: String?,
    public val image: Image2?,
    public val imageDescription: String?,
    public val imageFormat: String?
  ) {

    /**
     * An enum to represent the possible theme values.
     *
     * @property Dark Represents a dark theme.
     * @property Light Represents a light theme.
     */
    @JsonClass(generateAdapter = false)
    public enum class Theme {
      /**
       * Moshi's standard enum adapter matches only the lowercase strings "dark" and "light". Any
       * other string fails the parse.
       */
      @Json(name = "dark") Dark,
      @Json(name = "light") Light
    }
  }
}
