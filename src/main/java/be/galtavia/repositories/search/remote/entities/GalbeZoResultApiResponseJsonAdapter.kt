/*
 * Converts a search response's JSON object to and from GalbeZoResultApiResponse with Moshi.
 * Reading walks the object's names, hands the "data" value to a list adapter for CityData, skips
 * every other name and value, and builds the response. Writing emits an object holding only
 * "data", through the same list adapter.
 */
package be.galtavia.repositories.search.remote.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GalbeZoResultApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalbeZoResultApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listAdapter: JsonAdapter<List<CityData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CityData::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): GalbeZoResultApiResponse {
    var data: List<CityData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 when the name is "data" and -1 for any other name. If "data" is absent,
      // data stays null, and if it appears twice, the last value wins.
      when (reader.selectName(options)) {
        0 -> data = listAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GalbeZoResultApiResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: GalbeZoResultApiResponse?) {
    if (value_ == null) {
      // A null response cannot be written, so callers that need null output must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter").append('(').append("GalbeZoResultApiResponse").append(')')
  }
}
