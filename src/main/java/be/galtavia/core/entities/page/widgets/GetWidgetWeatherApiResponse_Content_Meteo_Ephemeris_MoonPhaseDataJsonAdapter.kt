/*
 * Reads and writes the moon phase object: three required strings, currentPhase, nextPhase and
 * nextPhaseDate, all handled by one String adapter from the Moshi instance. fromJson stores each
 * string under the index selectName returns, skips unknown keys, and builds the object only when
 * all three were read. toJson writes them back in that same order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_Ephemeris_MoonPhaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData>() {
  /**
   * Indexes 0, 1 and 2 in fromJson map to these names in this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("currentPhase", "nextPhase",
      "nextPhaseDate")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPhase")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData {
    var currentPhase: String? = null
    var nextPhase: String? = null
    // nextPhaseDate stays a string; nothing here parses it as a date, so any text is accepted.
    var nextPhaseDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by name, so input order does not matter. A duplicate key keeps its last
      // value, and a null value throws unexpectedNull.
      when (reader.selectName(options)) {
        0 -> currentPhase = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currentPhase",
            "currentPhase", reader)
        1 -> nextPhase = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextPhase",
            "nextPhase", reader)
        2 -> nextPhaseDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextPhaseDate",
            "nextPhaseDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"currentPhase":"a","nextPhase":"b"} throws missingProperty for nextPhaseDate,
    // after the whole object has been consumed.
    return GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData(
        currentPhase = currentPhase ?: throw missingProperty("currentPhase", "currentPhase",
            reader),
        nextPhase = nextPhase ?: throw missingProperty("nextPhase", "nextPhase", reader),
        nextPhaseDate = nextPhaseDate ?: throw missingProperty("nextPhaseDate", "nextPhaseDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPhase")
    stringAdapter.toJson(writer, value_.currentPhase)
    writer.name("nextPhase")
    stringAdapter.toJson(writer, value_.nextPhase)
    writer.name("nextPhaseDate")
    stringAdapter.toJson(writer, value_.nextPhaseDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData)"
}
