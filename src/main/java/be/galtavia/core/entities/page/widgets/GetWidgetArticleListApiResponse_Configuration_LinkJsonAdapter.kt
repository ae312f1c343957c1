/*
 * Converts the Link object of an article-list widget configuration to and from a JSON object with
 * the string fields label, url and value. fromJson walks the object key by key, matching names
 * against options, and builds the Link only once the object is closed. toJson writes the same
 * three names in a fixed order. Both directions route every field through the one shared string
 * adapter.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Configuration.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetArticleListApiResponse_Configuration_LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "url",
      "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("GetWidgetArticleListApiResponse.Configuration.Link").append(')') }

  override fun fromJson(reader: JsonReader): Link {
    var label: String? = null
    var url: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> label = this.stringAdapter.fromJson(reader)
        1 -> url = this.stringAdapter.fromJson(reader)
        2 -> value = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link(
        label = label,
        url = url,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: Link?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value.label)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
