/*
 * Reads and writes the content object of the weather widget, which pairs a meteo object with an
 * article. The "meteo" value goes to the adapter Moshi supplies for Content.Meteo. The "article"
 * value goes to the one Moshi supplies for GetArticleApiResponse. Each nested value is consumed
 * whole. Both keys are required, and unknown keys are skipped.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetArticleApiResponse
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
class GetWidgetWeatherApiResponse_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "meteo",
        "article"
    )

    /**
     * Content.Meteo is a different nested type from Configuration.Meteo. Each gets its own
     * adapter, and their JSON shapes differ.
     */
    private val meteoAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Content.Meteo> = moshi.adapter(
        GetWidgetWeatherApiResponse.Content.Meteo::class.java, emptySet(), "meteo"
    )

    private val articleAdapter: JsonAdapter<GetArticleApiResponse> = moshi.adapter(
        GetArticleApiResponse::class.java, emptySet(), "article"
    )

    /**
     * 57 is the starting capacity and the label's length: 21 prefix characters, 35 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse.Content").append(')') }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse.Content {
        reader.beginObject()
        var meteo: GetWidgetWeatherApiResponse.Content.Meteo? = null
        var article: GetArticleApiResponse? = null
        while (reader.hasNext()) {
            // Index 0 is "meteo" and index 1 is "article", following the options order. Unmatched
            // keys return -1 and are skipped with their whole value.
            when (reader.selectName(options)) {
                0 -> meteo = meteoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meteo", "meteo", reader)
                1 -> article = articleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("article", "article", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"meteo":{...}} with no article throws missingProperty for article once the
        // object has closed.
        return GetWidgetWeatherApiResponse.Content(
            meteo = meteo ?: throw Util.missingProperty("meteo", "meteo", reader),
            article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse.Content?) {
        // This adapter cannot write null for the whole value, and nullSafe() is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in fixed order, meteo then article, whatever order they were read in.
        writer.beginObject()
        writer.name("meteo")
        meteoAdapter.toJson(writer, value.meteo)
        writer.name("article")
        articleAdapter.toJson(writer, value.article)
        writer.endObject()
    }
}
