/*
 * Converts a HotTopic to and from a JSON object with a text string and a source of type
 * ApiHotTopicSource, each handled by a child adapter obtained from the Moshi instance. fromJson
 * gathers both keys in any order, ignores other keys, and builds the object only after the closing
 * brace. toJson writes both keys in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.media2.ApiHotTopicSource

class GetWidgetHotTopicsApiResponse_Configuration_HotTopicJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.HotTopic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val sourceAdapter: JsonAdapter<ApiHotTopicSource> =
      moshi.adapter(ApiHotTopicSource::class.java, emptySet(), "source")

  /**
   * Capacity 74 is the exact length: 21 for the prefix, 52 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse.Configuration.HotTopic").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse.Configuration.HotTopic
      {
    var text: String? = null
    var source: ApiHotTopicSource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        // Both fields are required: an explicit null fails here with unexpectedNull, and an absent
        // key fails at construction with missingProperty.
        1 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
      }
    }
    reader.endObject()
    return GetWidgetHotTopicsApiResponse.Configuration.HotTopic(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetHotTopicsApiResponse.Configuration.HotTopic?) {
    // A null value is rejected outright; a caller that may pass null has to wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
