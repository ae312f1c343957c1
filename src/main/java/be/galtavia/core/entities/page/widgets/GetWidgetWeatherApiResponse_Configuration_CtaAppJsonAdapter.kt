/*
 * Reads and writes the call-to-action object nested in the weather configuration, which has two
 * string keys, "text" and "link". Both keys are read through one shared String adapter. Unknown
 * keys are skipped, and each of the two keys must be present and non-null. toJson writes "text"
 * then "link".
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
class GetWidgetWeatherApiResponse_Configuration_CtaAppJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Configuration.CtaApp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "link"
    )

    /**
     * This single String adapter serves both text and link because both are plain strings. Only
     * the names passed to the error helpers tell the two apart in failures.
     */
    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Configuration.CtaApp").append(
            ')'
        ) }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Configuration.CtaApp {
        reader.beginObject()
        var text: String? = null
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The index matches the options order: 0 is "text" and 1 is "link".
                0 -> text = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                // link is read with the same String adapter as text. A null value here throws with
                // the name "link".
                1 -> link = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For example, {"text":"Go"} throws missingProperty for link once
        // the object closes.
        return GetWidgetWeatherApiResponse.Configuration.CtaApp(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Configuration.CtaApp?) {
        // A null value throws at once, and only the nullSafe() wrapper allows writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("link")
        textAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
