/*
 * Converts the city details part of the weather widget response between JSON and its object,
 * handing the nested observations object and the forecasts array to adapters resolved from the
 * Moshi instance once, at construction. fromJson reads keys in any order into nullable locals and
 * builds CityDetails only after the closing brace, when all three values are present. toJson
 * writes name, observations and forecasts in that fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetWidgetWeatherApiResponse_Content_Meteo_CityDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails>() {
    /**
     * The order of these names fixes the indexes selectName returns: 0 for name, 1 for
     * observations, 2 for forecasts. The when branches in fromJson rely on that order, so a new
     * key must be appended together with a matching branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "observations", "forecasts")

    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    val observationsAdapter:
        JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations> =
            moshi.adapter(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations::class.java, emptySet(),
            "observations")

    /**
     * Builds the List<Forecasts> type, so Moshi supplies a list adapter that reads each element
     * through the Forecasts adapter. An empty JSON array gives an empty list, which passes the
     * null checks below.
     */
    val forecastsAdapter:
        JsonAdapter<List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts::class.java), emptySet(), "forecasts")

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo.CityDetails {
        var name: String? = null
        var observations: GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Observations? =
                null
        var forecasts: List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails.Forecasts>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> observations = observationsAdapter.fromJson(reader) ?: throw unexpectedNull("observations",
                        "observations", reader)
                2 -> forecasts = forecastsAdapter.fromJson(reader) ?: throw unexpectedNull("forecasts",
                        "forecasts", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value, nested or not, must be skipped. For example, an "id":7 entry is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked only once the whole object is consumed. A body with name and
        // forecasts but no observations reads both, then throws missingProperty for observations.
        return GetWidgetWeatherApiResponse.Content.Meteo.CityDetails(
                name = name ?: throw missingProperty("name", "name", reader),
                observations = observations ?: throw missingProperty("observations", "observations", reader),
                forecasts = forecasts ?: throw missingProperty("forecasts", "forecasts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetWidgetWeatherApiResponse.Content.Meteo.CityDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("observations")
        observationsAdapter.toJson(writer, value_.observations)
        writer.name("forecasts")
        forecastsAdapter.toJson(writer, value_.forecasts)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(GetWidgetWeatherApiResponse.Content.Meteo.CityDetails)"
}
