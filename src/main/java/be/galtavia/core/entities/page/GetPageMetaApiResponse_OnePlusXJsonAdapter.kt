/*
 * Converts the OnePlusX part of a page meta response between a JSON object and a Kotlin value.
 * fromJson reads keys in any order into local nulls and checks only at construction that
 * categoryList was present. title and uri may be missing or null. toJson always writes title,
 * categoryList and uri in that order.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPageMetaApiResponse_OnePlusXJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPageMetaApiResponse.OnePlusX>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for a key not listed, so the when
   * branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "categoryList", "uri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categoryList")

  /**
   * The capacity 53 is the exact length of the result: 21 for the prefix, 31 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.OnePlusX").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.OnePlusX {
    var title: String? = null
    var categoryList: List<String>? = null
    var uri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows, so a JSON null title is kept as null.
        0 -> title = stringAdapter.fromJson(reader)
        // An explicit JSON null for categoryList fails here, while a missing key fails only after
        // the loop, when the object is built.
        1 -> categoryList = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryList", "categoryList", reader)
        2 -> uri = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPageMetaApiResponse.OnePlusX(
        title = title,
        categoryList = categoryList ?: throw Util.missingProperty("categoryList", "categoryList",
            reader),
        uri = uri
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.OnePlusX?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("categoryList")
    listOfStringAdapter.toJson(writer, value.categoryList)
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.endObject()
  }
}
