/*
 * Maps GetShareSchedulingsApiResponse to and from a JSON object whose only recognized field is
 * maradio, a string that may be null or absent. fromJson skips unknown names and builds the result
 * after endObject; toJson writes maradio under the same name.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetShareSchedulingsApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetShareSchedulingsApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maradio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "maradio")

  override fun fromJson(reader: JsonReader): GetShareSchedulingsApiResponse {
    var maradio: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maradio = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetShareSchedulingsApiResponse(
        maradio = maradio
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetShareSchedulingsApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing a null maradio emits the name followed by a null value, and whether the pair appears
    // in the output follows the writer's serializeNulls setting.
    writer.name("maradio")
    stringAdapter.toJson(writer, value_.maradio)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetShareSchedulingsApiResponse").append(')')
  }
}
