/*
 * Reads and writes the configuration object of the weather widget. Its only recognised key is
 * "meteo", whose value is passed whole to the adapter Moshi supplies for Configuration.Meteo.
 * fromJson ignores every other key, and fails if meteo is null or never appears. toJson writes an
 * object holding just that key.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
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
class GetWidgetWeatherApiResponse_ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Configuration>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "meteo"
    )

    /**
     * This adapter is obtained once at construction and reused for every read and write of the
     * meteo value.
     */
    private val meteoAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Configuration.Meteo> =
        moshi.adapter(
            GetWidgetWeatherApiResponse.Configuration.Meteo::class.java, emptySet(), "meteo"
        )

    /**
     * 63 is the starting capacity and the label's length: 21 prefix characters, 41 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Configuration").append(
            ')'
        ) }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Configuration {
        reader.beginObject()
        var meteo: GetWidgetWeatherApiResponse.Configuration.Meteo? = null
        while (reader.hasNext()) {
            // With a single option, index 0 means "meteo". Any other key, such as "extra", yields
            // -1 and is dropped with its value.
            when (reader.selectName(options)) {
                0 -> meteo = meteoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meteo", "meteo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this point and throws missingProperty for meteo, whereas {"meteo":null} has
        // already failed in the loop through unexpectedNull.
        return GetWidgetWeatherApiResponse.Configuration(
            meteo = meteo ?: throw Util.missingProperty("meteo", "meteo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Configuration?) {
        // Writing a null value is refused, so nullable callers need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meteo")
        meteoAdapter.toJson(writer, value.meteo)
        writer.endObject()
    }
}
