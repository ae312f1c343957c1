/*
 * Reads and writes GetWidgetRadioListApiResponse JSON objects with Moshi. fromJson gathers id,
 * position, type and content into nullable locals while reading the object and skips unknown
 * members. After endObject it checks that id, position and content were present, then builds the
 * widget. type may be missing or null. toJson writes the four members in the same order. Each
 * radio in content is decoded by the list adapter, which gets the Radio adapter from the given
 * Moshi.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetWidgetRadioListApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetWidgetRadioListApiResponse>() {
    private val options = JsonReader.Options.of("id", "position", "type", "content")

    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Int::class.javaPrimitiveType asks Moshi for the int adapter, which matches the non-null Int
     * position.
     */
    private val positionAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "position")

    private val typeAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    /**
     * Types.newParameterizedType builds the type List<Radio>, so each element is decoded as a
     * Radio rather than as an untyped value.
     */
    private val contentAdapter = moshi.adapter<List<GetWidgetRadioListApiResponse.Radio>>(Types.newParameterizedType(List::class.java, GetWidgetRadioListApiResponse.Radio::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetWidgetRadioListApiResponse" + ")"

    override fun fromJson(reader: JsonReader): GetWidgetRadioListApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var content: List<GetWidgetRadioListApiResponse.Radio>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)

                2 -> type = typeAdapter.fromJson(reader)

                // Unlike in the recommended article list, content is required here. An explicit
                // null fails right away, and a missing member fails after the loop.
                3 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"w1","position":3,"content":[]} decodes to a widget with type null and an
        // empty radio list. Dropping position makes missingProperty throw.
        return GetWidgetRadioListApiResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                type = type,
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetWidgetRadioListApiResponse?) {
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
