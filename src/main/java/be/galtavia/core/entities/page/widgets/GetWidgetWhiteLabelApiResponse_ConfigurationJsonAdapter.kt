/*
 * Reads and writes the widget's Configuration object: title must be present and non-null, while
 * url and urlLabel may be absent or null. Keys are matched by index and stored in locals, the
 * title check runs once the object closes, and toJson always emits all three names.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetWhiteLabelApiResponse_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetWhiteLabelApiResponse.Configuration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "urlLabel")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "title")

  /**
   * One nullable String adapter serves both url and urlLabel.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "url")

  override fun fromJson(reader: JsonReader): GetWidgetWhiteLabelApiResponse.Configuration {
    var title: String? = null
    var url: String? = null
    var urlLabel: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for title fails at once, while an absent title fails only after endObject.
        0 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> url = stringAdapter.fromJson(reader)
        2 -> urlLabel = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, so extra fields don't stop
          // decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only a title, such as {"title":"A"}, yields Configuration("A", null, null).
    return GetWidgetWhiteLabelApiResponse.Configuration(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url,
        urlLabel = urlLabel
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWhiteLabelApiResponse.Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("urlLabel")
    stringAdapter.toJson(writer, value_.urlLabel)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GetWidgetWhiteLabelApiResponse.Configuration")
      .append(')') }
}
