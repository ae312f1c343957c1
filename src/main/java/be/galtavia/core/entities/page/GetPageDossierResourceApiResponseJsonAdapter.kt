/*
 * Reads and writes GetPageDossierResourceApiResponse as a JSON object with one required numeric
 * "value" key; any other keys are skipped. Absence is detected after the object ends, through the
 * nullable local, and reported with missingProperty.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPageDossierResourceApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPageDossierResourceApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Uses the primitive long type, as the property is a non-null Long.
   */
  private val valueAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "value")

  override fun fromJson(reader: JsonReader): GetPageDossierResourceApiResponse {
    reader.beginObject()
    // Stays null until "value" is read, which is how a missing key is told apart from 0. For
    // example, {"value":0} yields 0, while {} throws.
    var _value__: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result =
        GetPageDossierResourceApiResponse(
            value = _value__ ?: throw Util.missingProperty("value__", "value", reader))

    return _result
  }

  override fun toJson(writer: JsonWriter, response: GetPageDossierResourceApiResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // Always writes the value key, since the property cannot be null.
    valueAdapter.toJson(writer, response.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("GetPageDossierResourceApiResponse").append(')')
  }
}
