/*
 * Maps the Seo part of a page meta response to and from JSON. title is optional and may be null,
 * while canonical must be present and non-null. fromJson rejects a JSON null canonical as soon as
 * it is read, and a missing one after the loop.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPageMetaApiResponse_SeoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPageMetaApiResponse.Seo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "canonical")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "canonical")

  /**
   * Capacity 48 = 21 + 26 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.Seo").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.Seo {
    var title: String? = null
    var canonical: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nullable adapter lets a JSON null title pass through unchanged.
        0 -> title = nullableStringAdapter.fromJson(reader)
        // The canonical adapter reads the same String type as the title adapter, but a null result
        // is rejected right here.
        1 -> canonical = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("canonical", "canonical", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"title":"x"} reaches this point with canonical still null, so construction
    // fails with the missing-property exception.
    return GetPageMetaApiResponse.Seo(
        title = title,
        canonical = canonical ?: throw Util.missingProperty("canonical", "canonical", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.Seo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("canonical")
    stringAdapter.toJson(writer, value.canonical)
    writer.endObject()
  }
}
