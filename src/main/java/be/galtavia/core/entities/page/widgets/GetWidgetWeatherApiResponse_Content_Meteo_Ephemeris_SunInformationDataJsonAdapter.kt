/*
 * Reads and writes the sun information object: sunrise and sunset as strings and lightDiff as an
 * integer. One String adapter handles the first two and one Int adapter the last. fromJson fills
 * nullable locals as keys arrive in any order, skips other keys, and throws if any of the three is
 * missing or null. toJson writes sunrise, sunset and lightDiff in that order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_Ephemeris_SunInformationDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData>() {
  val options: JsonReader.Options = JsonReader.Options.of("sunrise", "sunset", "lightDiff")

  /**
   * Shared by sunrise and sunset; both times are kept as text and not parsed.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sunrise")

  /**
   * lightDiff is the only numeric field here; the Int adapter stops with an error for a value it
   * cannot read as an Int.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lightDiff")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData {
    var sunrise: String? = null
    var sunset: String? = null
    var lightDiff: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sunrise = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sunrise", "sunrise",
            reader)
        1 -> sunset = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sunset", "sunset",
            reader)
        // lightDiff may be zero or negative; only a null or absent value is rejected.
        2 -> lightDiff = intAdapter.fromJson(reader) ?: throw unexpectedNull("lightDiff",
            "lightDiff", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"sunrise":"r","sunset":"s","lightDiff":0} gives lightDiff 0, which passes because
    // the check is for null, not zero.
    return GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData(
        sunrise = sunrise ?: throw missingProperty("sunrise", "sunrise", reader),
        sunset = sunset ?: throw missingProperty("sunset", "sunset", reader),
        lightDiff = lightDiff ?: throw missingProperty("lightDiff", "lightDiff", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sunrise")
    stringAdapter.toJson(writer, value_.sunrise)
    writer.name("sunset")
    stringAdapter.toJson(writer, value_.sunset)
    writer.name("lightDiff")
    intAdapter.toJson(writer, value_.lightDiff)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris.SunInformationData)"
}
