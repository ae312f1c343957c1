/*
 * Reads and writes GetPageUrlResourceApiResponse as a JSON object with one required key, value.
 * fromJson fails on a null or missing value and ignores any other keys.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPageUrlResourceApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPageUrlResourceApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Capacity 51 = 21 + 29 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetPageUrlResourceApiResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageUrlResourceApiResponse {
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "value__" is the property name reported in the error, and "value" is the JSON key.
        0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // skipName drops the unknown key and skipValue drops the whole value after it, nested
          // content included, so the next hasNext starts at the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPageUrlResourceApiResponse(
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPageUrlResourceApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
