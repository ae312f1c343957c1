/*
 * Converts a Url to and from a JSON object with one required string under the key value.
 * Unrecognised keys are ignored when reading, and toJson writes only that key.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetHotTopicsApiResponse_Configuration_HotTopic_UrlJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * Capacity 78 is the exact length: 21 for the prefix, 56 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Errors name the property value__ and the JSON key value; a JSON null here fails at once
        // rather than after the loop.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // value_ is still null here only when the key never appeared, for example in {}, which throws
    // missingProperty.
    return GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Url?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
