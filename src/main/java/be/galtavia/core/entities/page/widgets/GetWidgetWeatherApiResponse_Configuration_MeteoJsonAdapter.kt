/*
 * Reads and writes the meteo block of the weather configuration, which has a date string, a
 * call-to-action object and an icons object. The JSON key "cta_app" maps to the ctaApp property.
 * The nested objects are parsed whole by the adapters Moshi supplies for CtaApp and Icons.
 * fromJson collects the three keys in any order and requires each one. toJson writes them back
 * under the same wire names, so its output can be read back.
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
class GetWidgetWeatherApiResponse_Configuration_MeteoJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Configuration.Meteo>() {
    /**
     * Names are matched exactly as they appear on the wire. A JSON key "ctaApp" would not match
     * "cta_app" and would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "cta_app",
        "icons"
    )

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "date"
    )

    /**
     * The trailing name given to Moshi is the property name "ctaApp", not the JSON key.
     */
    private val ctaAppAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Configuration.CtaApp> =
        moshi.adapter(
            GetWidgetWeatherApiResponse.Configuration.CtaApp::class.java, emptySet(), "ctaApp"
        )

    private val iconsAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Configuration.Meteo.Icons> =
        moshi.adapter(
            GetWidgetWeatherApiResponse.Configuration.Meteo.Icons::class.java, emptySet(), "icons"
        )

    /**
     * 69 is the starting capacity and the label's length: 21 prefix characters, 47 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Configuration.Meteo").append(
            ')'
        ) }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Configuration.Meteo {
        reader.beginObject()
        var date: String? = null
        var ctaApp: GetWidgetWeatherApiResponse.Configuration.CtaApp? = null
        var icons: GetWidgetWeatherApiResponse.Configuration.Meteo.Icons? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                // The error helpers take the property name first and the JSON name second, so
                // failures report both "ctaApp" and "cta_app".
                1 -> ctaApp = ctaAppAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ctaApp", "cta_app", reader)
                2 -> icons = iconsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icons", "icons", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys are required. For example, {"date":"x","icons":{...}} throws
        // missingProperty naming ctaApp and cta_app.
        return GetWidgetWeatherApiResponse.Configuration.Meteo(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            ctaApp = ctaApp ?: throw Util.missingProperty("ctaApp", "cta_app", reader),
            icons = icons ?: throw Util.missingProperty("icons", "icons", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Configuration.Meteo?) {
        // Null values are refused here, and nullable callers need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        // The wire name "cta_app" is written here rather than the property name, which keeps the
        // output readable by fromJson above.
        writer.name("cta_app")
        ctaAppAdapter.toJson(writer, value.ctaApp)
        writer.name("icons")
        iconsAdapter.toJson(writer, value.icons)
        writer.endObject()
    }
}
