/*
 * Converts the SmartAds part of a page meta response, which holds two numeric ids and a category
 * list, to and from JSON. All three fields are required. fromJson rejects a JSON null as soon as
 * it is read and a missing key when it builds the result, so a returned value has every field set.
 * toJson writes pageId, siteId and categoryList in that order.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPageMetaApiResponse_SmartAdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPageMetaApiResponse.SmartAds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageId", "siteId", "categoryList")

  /**
   * The primitive long class is requested here; both pageId and siteId are read and written
   * through this one adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "pageId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categoryList")

  /**
   * Capacity 53 = 21 + 31 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.SmartAds").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.SmartAds {
    // The locals are nullable boxed Longs so that a key not yet seen can be told apart from a real
    // value of 0.
    var pageId: Long? = null
    var siteId: Long? = null
    var categoryList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId", "pageId",
            reader)
        // siteId gets the same null check as pageId, with its own name in the error.
        1 -> siteId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId", "siteId",
            reader)
        2 -> categoryList = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryList", "categoryList", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPageMetaApiResponse.SmartAds(
        pageId = pageId ?: throw Util.missingProperty("pageId", "pageId", reader),
        siteId = siteId ?: throw Util.missingProperty("siteId", "siteId", reader),
        categoryList = categoryList ?: throw Util.missingProperty("categoryList", "categoryList",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.SmartAds?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageId")
    longAdapter.toJson(writer, value.pageId)
    writer.name("siteId")
    longAdapter.toJson(writer, value.siteId)
    writer.name("categoryList")
    listOfStringAdapter.toJson(writer, value.categoryList)
    writer.endObject()
  }
}
