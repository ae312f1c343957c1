/*
 * Converts a pages response to and from JSON: a required meta object and a required list of page
 * contents. Parsing of each part is handed to the adapter that the given Moshi instance resolves
 * for that type. Both keys must be present and non-null, and any other key is skipped.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPagesApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPagesApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

  /**
   * Both nested adapters are looked up once, in the constructor, so the Moshi passed in must
   * already be able to supply them.
   */
  private val getPageMetaApiResponseAdapter: JsonAdapter<GetPageMetaApiResponse> =
      moshi.adapter(GetPageMetaApiResponse::class.java, emptySet(), "meta")

  /**
   * Types.newParameterizedType describes List<GetPageContentApiResponse> at runtime, because
   * List::class alone would lose the element type.
   */
  private val listOfGetPageContentApiResponseAdapter:
      JsonAdapter<List<GetPageContentApiResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetPageContentApiResponse::class.java), emptySet(), "data")

  /**
   * Capacity 41 = 21 + 19 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetPagesApiResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GetPagesApiResponse {
    var meta: GetPageMetaApiResponse? = null
    var data: List<GetPageContentApiResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = getPageMetaApiResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("meta", "meta", reader)
        // An empty array is accepted as an empty list; only a JSON null fails here, reported under
        // the property name "data_".
        1 -> data = listOfGetPageContentApiResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPagesApiResponse(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPagesApiResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    // meta is always written before data, whatever order fromJson read them in.
    getPageMetaApiResponseAdapter.toJson(writer, value.meta)
    writer.name("data")
    listOfGetPageContentApiResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
