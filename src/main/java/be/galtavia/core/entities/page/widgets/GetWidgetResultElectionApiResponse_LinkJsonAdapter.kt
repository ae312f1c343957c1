/*
 * Converts the widget's Link object between JSON and GetWidgetResultElectionApiResponse.Link. All
 * three fields are strings handled by a single shared adapter. Unknown keys are skipped, and
 * missing keys leave their fields null.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetWidgetResultElectionApiResponse_LinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWidgetResultElectionApiResponse.Link>() {
    /**
     * The order here fixes the indexes 0 for label, 1 for type and 2 for value that are used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "value")

    /**
     * This one adapter serves label, type and value; "label" is only the name argument.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    /**
     * For example, {"label":"More","x":true} yields label More and null type and value, and the
     * unknown key x is skipped.
     */
    override fun fromJson(reader: JsonReader): GetWidgetResultElectionApiResponse.Link {
        var label: String? = null
        var type: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the options list returns -1, and both its name and its whole value
            // must be skipped so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetWidgetResultElectionApiResponse.Link(
                label = label,
                type = type,
                value = value
        )
    }

    /**
     * Every name is written even when its value is null, leaving the writer's serializeNulls
     * setting to decide whether a name/null pair appears.
     */
    override fun toJson(writer: JsonWriter,
            value_: GetWidgetResultElectionApiResponse.Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity of 61 is 22 characters of wrapper text plus 39 for the class name.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("GetWidgetResultElectionApiResponse.Link").append(')')
    }
}
