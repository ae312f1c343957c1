/*
 * Converts between JSON objects and GetWidgetWeatherApiResponse values. It combines two scalar
 * keys, an optional "type" and two nested objects. The nested "configuration" and "content"
 * objects are parsed whole by the adapters Moshi supplies for those nested types. fromJson gathers
 * the five keys in any order and skips unknown ones. It checks the required keys only after
 * endObject. toJson emits the keys in the same order as the options list.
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
class GetWidgetWeatherApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetWeatherApiResponse>() {
    /**
     * Each name's position is its branch index in fromJson, from 0 for "id" to 4 for "content".
     * Keep the two in step when editing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "type",
        "configuration",
        "content"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "position"
    )

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    /**
     * Both nested adapters are requested at construction. Building this adapter therefore needs
     * Moshi to be able to supply adapters for Configuration and Content at that moment.
     */
    private val configurationAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Configuration> =
        moshi.adapter(
            GetWidgetWeatherApiResponse.Configuration::class.java, emptySet(), "configuration"
        )

    private val contentAdapter: JsonAdapter<GetWidgetWeatherApiResponse.Content> = moshi.adapter(
        GetWidgetWeatherApiResponse.Content::class.java, emptySet(), "content"
    )

    /**
     * 49 is the label's length, used as the starting capacity: 21 prefix characters, 27 for the
     * type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetWidgetWeatherApiResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetWidgetWeatherApiResponse {
        reader.beginObject()
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetWeatherApiResponse.Configuration? = null
        var content: GetWidgetWeatherApiResponse.Content? = null
        while (reader.hasNext()) {
            // A -1 from selectName means the key was not consumed, so it is skipped explicitly
            // below. A repeated key simply replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                // No null check here, so a null or missing "type" yields type = null, while every
                // other key is required.
                2 -> type = typeAdapter.fromJson(reader)
                // The nested adapter consumes the entire sub-object, leaving the reader at the
                // next key of this object. An explicit null throws at once instead of waiting for
                // the missing-property check.
                3 -> configuration = configurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "configuration", "configuration", reader
                        )
                4 -> content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array
                    // under an unknown key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that has "id", "position" and "content" but lacks "configuration"
        // throws missingProperty for configuration here, after the full object has been consumed.
        return GetWidgetWeatherApiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            type = type,
            configuration = configuration ?: throw Util.missingProperty(
                "configuration", "configuration", reader
            ),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetWeatherApiResponse?) {
        // Only non-null values can be written, and nullable use goes through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in fixed order whatever order they were read in. Unknown keys skipped
        // during reading are not written back.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value.configuration)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
