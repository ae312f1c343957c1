/*
 * Converts between JSON objects and GetWidgetTvLiveApiResponse values. When it is constructed, it
 * asks the given Moshi for one adapter per property and then reuses those adapters on every call.
 * fromJson reads keys in any order and keeps each recognised value in a local. It checks that the
 * required values are present only after the object closes. toJson always writes the four keys
 * back in one fixed order. The content list is handled by whichever list adapter Moshi builds for
 * GetSchedulingApiResponse elements.
 */
package be.galtavia.core.entities.page.widgets

import be.galtavia.core.entities.page.content.GetSchedulingApiResponse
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
class GetWidgetTvLiveApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetTvLiveApiResponse>() {
    /**
     * The position of each name here is the branch number used in fromJson, so "type" matches as
     * 2. Reordering or inserting a name means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "type",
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
     * Types.newParameterizedType keeps the element type. List::class.java alone would lose it, and
     * Moshi could not choose an adapter for the elements.
     */
    private val contentAdapter: JsonAdapter<List<GetSchedulingApiResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GetSchedulingApiResponse::class.java
        ), emptySet(), "content"
    )

    /**
     * 48 is only the builder's starting capacity, and it equals the label's length: 21 characters
     * of prefix, 26 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetWidgetTvLiveApiResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetWidgetTvLiveApiResponse {
        reader.beginObject()
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var content: List<GetSchedulingApiResponse>? = null
        while (reader.hasNext()) {
            // When selectName matches a key, it consumes the key and returns its index. For any
            // other key it returns -1 and consumes nothing, which is why the -1 branch must skip
            // the name before the value. If a key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                // This is the only key with no null check. A JSON null here, or an absent "type",
                // leaves type null in the built object.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here, once the whole object has been read. For example,
        // {"id":"a","content":[]} gets through the loop and then throws missingProperty for
        // position.
        return GetWidgetTvLiveApiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            type = type,
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetTvLiveApiResponse?) {
        // This adapter never writes a JSON null for the whole value. As the message says, callers
        // holding a nullable value must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
