/*
 * Reads and writes the icons object of the meteo configuration, which has two string keys, "png"
 * and "svg". Both are handled by one String adapter. fromJson skips unknown keys and requires both
 * values to be present and non-null. toJson writes them in the order png, svg.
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
class GetWidgetWeatherApiResponse_Configuration_Meteo_IconsJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Configuration.Meteo.Icons>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "png",
        "svg"
    )

    /**
     * Despite its name, this adapter is used for both png and svg, since both are plain strings.
     */
    private val pngAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "png"
    )

    /**
     * 75 is the starting capacity and the label's length: 21 prefix characters, 53 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Configuration.Meteo.Icons").append(
            ')'
        ) }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Configuration.Meteo.Icons {
        reader.beginObject()
        var png: String? = null
        var svg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> png = pngAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("png", "png", reader)
                // svg is decoded by the same String adapter as png. Only the error names differ.
                1 -> svg = pngAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("svg", "svg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both are required. For example, {"png":"a.png"} throws missingProperty for svg after the
        // object is read.
        return GetWidgetWeatherApiResponse.Configuration.Meteo.Icons(
            png = png ?: throw Util.missingProperty("png", "png", reader),
            svg = svg ?: throw Util.missingProperty("svg", "svg", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Configuration.Meteo.Icons?) {
        // A null value cannot be written directly; wrap this adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("png")
        pngAdapter.toJson(writer, value.png)
        writer.name("svg")
        pngAdapter.toJson(writer, value.svg)
        writer.endObject()
    }
}
