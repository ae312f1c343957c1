/*
 * Reads and writes the meteo block of the weather content, which pairs an ephemeris object with a
 * list of city details. The ephemeris object goes to the adapter Moshi supplies for Ephemeris. The
 * list goes to a list adapter built for CityDetails elements. fromJson collects both keys in any
 * order, skips unknown ones and requires both. toJson writes them back under the same names.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "ClassName", "PrivatePropertyName",
    "UNNECESSARY_NOT_NULL_ASSERTION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "KotlinNullnessAnnotation", "KotlinConstantConditions",
    "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName",
    "SpellCheckingInspection",
    "LocalVariableName", "REDUNDANT_PROJECTION", "RedundantSemicolon", "RedundantSetter", "RedundantGetter",
    "EXTENSION_SHADOWED_BY_MEMBER"
)
class GetWidgetWeatherApiResponse_Content_MeteoJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo>() {
    /**
     * Keys are matched exactly, in camelCase. "city_details" would not match and would be skipped
     * as unknown, leaving cityDetails missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ephemeris",
        "cityDetails"
    )

    private val ephemerisAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris> =
        moshi.adapter(
            GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris::class.java, emptySet(), "ephemeris"
        )

    /**
     * The parameterized List type lets Moshi choose the CityDetails adapter for each element. A
     * plain List::class.java would lose that element type.
     */
    private val cityDetailsAdapter: JsonAdapter<List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, GetWidgetWeatherApiResponse.Content.Meteo.CityDetails::class.java
            ), emptySet(), "cityDetails"
        )

    /**
     * 63 is the starting capacity and the label's length: 21 prefix characters, 41 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Content.Meteo").append(
            ')'
        ) }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content.Meteo {
        reader.beginObject()
        var ephemeris: GetWidgetWeatherApiResponse.Content.Meteo.Ephemeris? = null
        var cityDetails: List<GetWidgetWeatherApiResponse.Content.Meteo.CityDetails>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ephemeris = ephemerisAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ephemeris", "ephemeris", reader)
                // An empty array [] is accepted as an empty list, but null throws here with the
                // cityDetails name.
                1 -> cityDetails = cityDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cityDetails", "cityDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For example, {"cityDetails":[]} alone throws missingProperty for
        // ephemeris after endObject.
        return GetWidgetWeatherApiResponse.Content.Meteo(
            ephemeris = ephemeris ?: throw Util.missingProperty("ephemeris", "ephemeris", reader),
            cityDetails = cityDetails ?: throw Util.missingProperty(
                "cityDetails", "cityDetails", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Content.Meteo?) {
        // Null values are refused, so nullable callers must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output has ephemeris before cityDetails. Unknown keys dropped during reading do not
        // reappear.
        writer.beginObject()
        writer.name("ephemeris")
        ephemerisAdapter.toJson(writer, value.ephemeris)
        writer.name("cityDetails")
        cityDetailsAdapter.toJson(writer, value.cityDetails)
        writer.endObject()
    }
}
