/*
 * Reads and writes one forecast entry, an object whose only kept field is the integer
 * precipitationAmount. The city details adapter uses it for each element of the forecasts array.
 * fromJson skips any other key and fails if precipitationAmount is absent or null; toJson writes
 * only that field.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_CityDetails_ForecastsJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts>() {
  val options: JsonReader.Options = JsonReader.Options.of("precipitationAmount")

  val precipitationAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "precipitationAmount")

  override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts {
    var precipitationAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With a single name in options, index 0 is the only match possible. A repeated key keeps
        // its last value, and a value the Int adapter cannot read as an Int fails inside that
        // adapter.
        0 -> precipitationAmount = precipitationAmountAdapter.fromJson(reader) ?: throw unexpectedNull("precipitationAmount",
            "precipitationAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"precipitationAmount":3,"unit":"mm"} yields Forecasts(3) because unit is skipped,
    // while {} throws missingProperty.
    return GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts(
        precipitationAmount = precipitationAmount ?: throw missingProperty("precipitationAmount",
            "precipitationAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("precipitationAmount")
    precipitationAmountAdapter.toJson(writer, value_.precipitationAmount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts)"
}
