/*
 * Reads and writes LinkApiResponse as a JSON object with the keys "label", "value", "type", "id"
 * and "url", accepting them in any order and skipping unknown keys. Only label must be present and
 * non-null. The other four fields stay null when absent or null, and the JSON key "value" fills
 * the slug field. Writing emits all five keys in a fixed order.
 */
package be.galtavia.client.entity.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkApiResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "type", "id",
      "url")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "label")

  /**
   * This nullable String adapter serves both slug and url, for reading and for writing.
   */
  private val slugAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "slug")

  private val typeAdapter: JsonAdapter<LinkApiResponse.Type?> =
      moshi.adapter<LinkApiResponse.Type?>(LinkApiResponse.Type::class.java, emptySet(), "type")

  /**
   * The boxed Long type lets a JSON null, or an absent id, be held as null.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): LinkApiResponse {
    var label: String? = null
    var slug: String? = null
    var type: LinkApiResponse.Type? = null
    var id: Long? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its later value, because each branch overwrites the local
      // variable.
      when (reader.selectName(options)) {
        0 -> {
          label = labelAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        // An absent or null "value" leaves slug null without raising an error.
        1 -> slug = slugAdapter.fromJson(reader)
        2 -> type = typeAdapter.fromJson(reader)
        3 -> id = idAdapter.fromJson(reader)
        4 -> url = slugAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Label is the only required field; a missing key throws missingProperty, while a key set to
    // null has already thrown unexpectedNull above.
    return LinkApiResponse(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        slug = slug,
        type = type,
        id = id,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkApiResponse?) {
    // A null value is rejected here; callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    // The slug is written under "value", the same key that fromJson reads it from.
    writer.name("value")
    slugAdapter.toJson(writer, value_.slug)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("url")
    slugAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LinkApiResponse").append(')') }
}
