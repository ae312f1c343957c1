/*
 * Maps the Tooltip of an article-list widget configuration to and from a JSON object holding four
 * optional strings: label, type, value and url. Reading fills locals while scanning keys in any
 * order and skips unknown ones. An absent key leaves its field null, and a repeated key keeps its
 * last value. Writing emits all four names in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.widgets.GetWidgetArticleListApiResponse.Configuration.Tooltip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetArticleListApiResponse_Configuration_TooltipJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tooltip>() {
  /**
   * selectName returns the index in this list, so reordering these names without reordering the
   * branches in fromJson would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "type",
      "value", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("GetWidgetArticleListApiResponse.Configuration.Tooltip").append(')') }

  override fun fromJson(reader: JsonReader): Tooltip {
    var label: String? = null
    var type: String? = null
    var value: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> label = this.stringAdapter.fromJson(reader)
        1 -> type = this.stringAdapter.fromJson(reader)
        2 -> value = this.stringAdapter.fromJson(reader)
        3 -> url = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tooltip(
        label = label,
        type = type,
        value = value,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value: Tooltip?) {
    // Null is rejected here; callers that must write a null Tooltip need this adapter wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value.label)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
