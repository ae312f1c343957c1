/*
 * Maps GetShareApiResponse to and from a JSON object with one optional string field, canonical.
 * fromJson reads every name, keeps the value under canonical and ignores the rest, so an empty
 * object yields canonical = null; toJson writes that one field back.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetShareApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetShareApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canonical")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "canonical")

  override fun fromJson(reader: JsonReader): GetShareApiResponse {
    var canonical: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "canonical" in options; whatever the string adapter returns,
        // null included, is stored, and a later duplicate wins.
        0 -> canonical = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetShareApiResponse(
        canonical = canonical
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetShareApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canonical")
    stringAdapter.toJson(writer, value_.canonical)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetShareApiResponse").append(')')
  }
}
