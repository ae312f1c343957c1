/*
 * Reads and writes a city's observations object: two required integers, temperature and icon. One
 * Int adapter serves both fields, since they share a type and carry no qualifiers. fromJson
 * collects the fields in any order, skips other keys, and throws if either is missing or null.
 * toJson writes temperature, then icon.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_CityDetails_ObservationsJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations>() {
  val options: JsonReader.Options = JsonReader.Options.of("temperature", "icon")

  /**
   * Shared by temperature and icon; Moshi resolves it once, when this adapter is built.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "temperature")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations {
    var temperature: Int? = null
    reader.beginObject()
    var icon: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> temperature = intAdapter.fromJson(reader) ?: throw unexpectedNull("temperature",
            "temperature", reader)
        1 -> icon = intAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"icon":4,"temperature":-2} gives temperature -2 and icon 4, because fields are
    // matched by name, not position. {"temperature":5} throws missingProperty for icon.
    return GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations(
        temperature = temperature ?: throw missingProperty("temperature", "temperature", reader),
        icon = icon ?: throw missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("temperature")
    intAdapter.toJson(writer, value_.temperature)
    writer.name("icon")
    intAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations)"
}
