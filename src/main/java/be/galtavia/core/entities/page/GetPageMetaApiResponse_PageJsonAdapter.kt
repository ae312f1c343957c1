/*
 * Reads and writes the Page part of a page meta response under the JSON keys from, to and limit.
 * No key is required: a missing key or a JSON null leaves that field null, so fromJson never
 * throws for absent data.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPageMetaApiResponse_PageJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPageMetaApiResponse.Page>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  /**
   * The boxed Integer class lets this adapter return null for a JSON null limit, which the Int?
   * field accepts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "limit")

  /**
   * Capacity 49 = 21 + 27 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Page").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Page {
    var from: String? = null
    var to: String? = null
    var limit: Int? = null
    reader.beginObject()
    // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = stringAdapter.fromJson(reader)
        1 -> to = stringAdapter.fromJson(reader)
        2 -> limit = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPageMetaApiResponse.Page(
        from = from,
        to = to,
        limit = limit
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Page?) {
    // A null top-level value is refused; callers that need null output must wrap the adapter with
    // nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.to)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.endObject()
  }
}
