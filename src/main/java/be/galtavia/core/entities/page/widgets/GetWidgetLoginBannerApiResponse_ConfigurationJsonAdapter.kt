/*
 * Converts the login banner's Configuration between JSON and the data class, covering eight
 * optional keys: six strings, a theme enum and an image. fromJson keeps every value in a nullable
 * local, fills the locals in whatever order keys arrive, and builds the object once the closing
 * brace is read. toJson writes the eight keys back in declared order. The six string properties
 * share one adapter, while theme and image go through adapters obtained from the given Moshi.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import image.Image2

/**
 * A JsonAdapter for [GetWidgetLoginBannerApiResponse.Configuration] that handles (de)serialization
 * to and from JSON.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "DEPRECATION_ERROR",
)
public class GetWidgetLoginBannerApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetLoginBannerApiResponse.Configuration>() {
  /**
   * Positions in this list are the branch numbers in fromJson, from 0 for title up to 7 for
   * imageFormat. Adding a key means appending it here and adding a matching branch with the next
   * number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "urlLabel",
      "theme", "bgcolor", "image", "imageDescription", "imageFormat")

  /**
   * This adapter is shared by all six string keys. The title argument names only the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")

  private val themeAdapter: JsonAdapter<GetWidgetLoginBannerApiResponse.Configuration.Theme?> =
    moshi.adapter(
        GetWidgetLoginBannerApiResponse.Configuration.Theme::class.java,
        emptySet(), "theme")

  /**
   * The image value is read and written entirely by whatever adapter the given Moshi provides for
   * Image2. This class only positions the reader at that value.
   */
  private val imageAdapter: JsonAdapter<Image2?> = moshi.adapter(Image2::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader):
      GetWidgetLoginBannerApiResponse.Configuration {
    var title: String? = null
    var text: String? = null
    var urlLabel: String? = null
    var theme: GetWidgetLoginBannerApiResponse.Configuration.Theme? = null
    var bgcolor: String? = null
    var image: Image2? = null
    var imageDescription: String? = null
    var imageFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> urlLabel = stringAdapter.fromJson(reader)
        3 -> theme = themeAdapter.fromJson(reader)
        4 -> bgcolor = stringAdapter.fromJson(reader)
        5 -> image = imageAdapter.fromJson(reader)
        6 -> imageDescription = stringAdapter.fromJson(reader)
        7 -> imageFormat = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject has to follow the loop so that the reader is past the closing brace before a
    // parent adapter continues with its own keys.
    reader.endObject()
    return GetWidgetLoginBannerApiResponse.Configuration(
      title = title,
      text = text,
      urlLabel = urlLabel,
      theme = theme,
      bgcolor = bgcolor,
      image = image,
      imageDescription = imageDescription,
      imageFormat = imageFormat,
    )
  }

  /**
   * Every key is written even when its property is null, so a Configuration with only title set
   * still passes eight name/value pairs to the writer. The writer's settings decide whether the
   * null pairs are kept or dropped.
   */
  override fun toJson(writer: JsonWriter,
      value_: GetWidgetLoginBannerApiResponse.Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("urlLabel")
    stringAdapter.toJson(writer, value_.urlLabel)
    writer.name("theme")
    themeAdapter.toJson(writer, value_.theme)
    writer.name("bgcolor")
    stringAdapter.toJson(writer, value_.bgcolor)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("imageDescription")
    stringAdapter.toJson(writer, value_.imageDescription)
    writer.name("imageFormat")
    stringAdapter.toJson(writer, value_.imageFormat)
    writer.endObject()
  }

  /**
   * 67 is 21 prefix characters, 45 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetWidgetLoginBannerApiResponse.Configuration")
        .append(')')
    }
}
