/*
 * Converts the ephemeris block of the weather widget response between JSON and its object. It
 * holds a date string plus three nested objects for sun, moon phase and daily proverb, each
 * handled by its own adapter from the Moshi instance. fromJson gathers the four values into
 * nullable locals as their keys appear, in any order, skipping unknown keys. It constructs
 * Ephemeris only after the closing brace, and only when all four are present. toJson emits them in
 * the fixed order date, sun, moon, proverb.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_EphemerisJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris>() {
  /**
   * The positions give indexes 0 to 3, which fromJson's when matches. Reordering these names
   * without reordering the branches would store values in the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("date", "sunInformationData",
      "moonPhaseData", "dailyProverbData")

  /**
   * The date is kept as the raw string; this adapter neither parses nor checks its format.
   */
  val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  val sunInformationDataAdapter:
      JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData> =
          moshi.adapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData::class.java, emptySet(), "sunInformationData")

  val moonPhaseDataAdapter:
      JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData> =
          moshi.adapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData::class.java, emptySet(), "moonPhaseData")

  val dailyProverbDataAdapter:
      JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData> =
          moshi.adapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData::class.java, emptySet(), "dailyProverbData")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris {
    var date: String? = null
    var sunInformationData: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData? = null
    var moonPhaseData: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.MoonPhaseData? = null
    var dailyProverbData: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any of the four keys throws unexpectedNull at once rather than leaving the
      // field unset. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        1 -> sunInformationData = sunInformationDataAdapter.fromJson(reader) ?: throw unexpectedNull("sunInformationData",
            "sunInformationData", reader)
        2 -> moonPhaseData = moonPhaseDataAdapter.fromJson(reader) ?: throw unexpectedNull("moonPhaseData",
            "moonPhaseData", reader)
        3 -> dailyProverbData = dailyProverbDataAdapter.fromJson(reader) ?: throw unexpectedNull("dailyProverbData",
            "dailyProverbData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject has to follow the loop, so the reader sits after this object before the caller
    // moves on to the next value.
    reader.endObject()
    // Example: a body with date, sunInformationData and moonPhaseData but no dailyProverbData
    // reads all three nested objects in full, then throws missingProperty here.
    return GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris(
        date = date ?: throw missingProperty("date", "date", reader),
        sunInformationData = sunInformationData ?: throw missingProperty("sunInformationData",
            "sunInformationData", reader),
        moonPhaseData = moonPhaseData ?: throw missingProperty("moonPhaseData", "moonPhaseData",
            reader),
        dailyProverbData = dailyProverbData ?: throw
            missingProperty("dailyProverbData", "dailyProverbData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each nested object is written through its own adapter, so it appears as a complete JSON
    // object under its key.
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("sunInformationData")
    sunInformationDataAdapter.toJson(writer, value_.sunInformationData)
    writer.name("moonPhaseData")
    moonPhaseDataAdapter.toJson(writer, value_.moonPhaseData)
    writer.name("dailyProverbData")
    dailyProverbDataAdapter.toJson(writer, value_.dailyProverbData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris)"
}
