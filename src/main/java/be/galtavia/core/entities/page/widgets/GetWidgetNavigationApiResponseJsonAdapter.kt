/*
 * Converts a JSON object into a GetWidgetNavigationApiResponse and back, using one Moshi adapter
 * per field, each fetched once from the supplied Moshi instance. Reading puts the four fields into
 * local nullable variables in whatever order the keys arrive. It builds the object only after the
 * closing brace, so required fields are checked at the end. Writing always emits the same four
 * names in a fixed order. The adapter properties are set during construction, before either method
 * can run.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetWidgetNavigationApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetNavigationApiResponse>() {
    public override fun fromJson(reader: JsonReader): GetWidgetNavigationApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetNavigationApiResponse.Configuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options (0 for id through 3 for
            // configuration) or -1 for any other key; a repeated key overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader) ?:
                    throw unexpectedNull("position", "position", reader)

                // type is the only optional field here: a JSON null or an absent key leaves it
                // null instead of failing.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> configuration =
                    configurationAdapter.fromJson(reader) ?:
                    throw unexpectedNull("configuration", "configuration", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"position":3,"id":"w1"} sets position and id, but configuration stays null, so
        // missingProperty throws for it here even though the JSON itself parsed cleanly.
        return GetWidgetNavigationApiResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            position = position ?: throw missingProperty("position", "position", reader),
            type = type,
            configuration = configuration ?: throw missingProperty("configuration",
                "configuration", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetWidgetNavigationApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("type")
        // A null type goes through the nullable adapter; whether the name then appears in the
        // output depends on the writer's serializeNulls setting.
        typeAdapter.toJson(writer, value_.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetNavigationApiResponse")
                .append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
        "configuration")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")

    private val configurationAdapter: JsonAdapter<GetWidgetNavigationApiResponse.Configuration> =
        moshi.adapter<GetWidgetNavigationApiResponse.Configuration>(GetWidgetNavigationApiResponse.Configuration::class.java,
        emptySet(), "configuration")
}
