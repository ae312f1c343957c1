/*
 * Parses and writes GetPageApiResponse as a JSON object with "meta" and "data" keys. Each value
 * goes to the adapter that Moshi supplies for its type. Both properties are non-null, so a JSON
 * null is rejected as soon as it is read. A missing key is rejected only after the whole object
 * has been read.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPageApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPageApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

  private val metaAdapter: JsonAdapter<GetPageMetaApiResponse> =
      moshi.adapter(GetPageMetaApiResponse::class.java, emptySet(), "meta")

  private val dataAdapter: JsonAdapter<GetPageContentApiResponse> =
      moshi.adapter(GetPageContentApiResponse::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): GetPageApiResponse {
    reader.beginObject()
    var _meta_: GetPageMetaApiResponse? = null
    var _data_: GetPageContentApiResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws at once through Util.unexpectedNull, which reports the
          // reader's position in the JSON.
          _meta_ = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        }
        1 -> {
          // "data_" is the property name used in the error message, while "data" is the JSON key.
          _data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its variable null, and missingProperty throws here. For
    // example, {"meta":{...}} fails on data only after endObject.
    val _result =
        GetPageApiResponse(
            meta =
                _meta_ ?: throw Util.missingProperty("meta", "meta", reader),
            data = _data_ ?: throw Util.missingProperty("data_", "data", reader))

    return _result
  }

  override fun toJson(writer: JsonWriter, response: GetPageApiResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes meta, then data, whatever order the keys had in the input.
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, response.meta)
    writer.name("data")
    dataAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("GetPageApiResponse").append(')')
  }
}
