/*
 * Converts a Keyword to and from a JSON object whose only recognised key is id, a required Long.
 * Other keys are skipped when reading and are never written.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetWidgetHotTopicsApiResponse_Configuration_HotTopic_KeywordJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Capacity 82 is the exact length: 21 for the prefix, 60 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword").append(')')
  }

  override fun fromJson(reader: JsonReader): GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // {"id":null} throws unexpectedNull here at once, while {} leaves id null and throws
        // missingProperty when the Keyword is built.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    return GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetWidgetHotTopicsApiResponse.Configuration.HotTopic.Keyword?) {
    // A null Keyword cannot be written; callers that need null support must use the nullSafe()
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
