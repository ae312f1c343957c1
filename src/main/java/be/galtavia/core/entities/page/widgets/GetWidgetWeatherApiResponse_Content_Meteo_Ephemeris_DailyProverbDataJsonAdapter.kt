/*
 * Reads and writes the daily proverb object, two required strings named holy and proverb, through
 * one shared String adapter. fromJson accepts the keys in any order, ignores other keys, and
 * throws if either string is null or absent. toJson writes holy, then proverb.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_Ephemeris_DailyProverbDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData>() {
  val options: JsonReader.Options = JsonReader.Options.of("holy", "proverb")

  /**
   * A single String adapter serves both holy and proverb, as neither has qualifiers.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "holy")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData {
    var holy: String? = null
    var proverb: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty string passes, since only null is rejected. {"holy":null} throws unexpectedNull
        // here, before proverb is read.
        0 -> holy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("holy", "holy", reader)
        1 -> proverb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("proverb", "proverb",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"proverb":"p","holy":"h"} gives holy "h" and proverb "p", while omitting proverb
    // throws missingProperty here.
    return GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData(
        holy = holy ?: throw missingProperty("holy", "holy", reader),
        proverb = proverb ?: throw missingProperty("proverb", "proverb", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("holy")
    stringAdapter.toJson(writer, value_.holy)
    writer.name("proverb")
    stringAdapter.toJson(writer, value_.proverb)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.DailyProverbData)"
}
