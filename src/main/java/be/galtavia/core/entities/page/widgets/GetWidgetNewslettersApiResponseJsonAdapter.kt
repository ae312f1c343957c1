/*
 * Converts a JSON object into a GetWidgetNewslettersApiResponse and back. It reads id, position,
 * type and configuration in any order into nullable locals, and builds the object after the
 * closing brace. id, position and configuration must be present and non-null, while type may be
 * absent. Each field has its own adapter, created from the Moshi instance at construction. Writing
 * emits the four names in a fixed order.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetWidgetNewslettersApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetNewslettersApiResponse>() {
    public override fun fromJson(reader: JsonReader): GetWidgetNewslettersApiResponse {
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: GetWidgetNewslettersApiResponse.Configuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against options and returns its index (0 id, 1 position,
            // 2 type, 3 configuration) or -1 when no name matches; duplicates overwrite earlier
            // values.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader) ?:
                    throw unexpectedNull("position", "position", reader)

                // type has no null check, so JSON null and a missing key both leave it null.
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
        // Example: {"configuration":{...},"position":1} fails here with missingProperty for id,
        // because id is checked first and was never assigned.
        return GetWidgetNewslettersApiResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            position = position ?: throw missingProperty("position", "position", reader),
            type = type,
            configuration = configuration ?: throw missingProperty("configuration",
                "configuration", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetWidgetNewslettersApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("configuration")
        // The configuration is written as a nested object under this key by its own adapter.
        configurationAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetNewslettersApiResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type",
        "configuration")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "type")

    private val configurationAdapter: JsonAdapter<GetWidgetNewslettersApiResponse.Configuration> =
        moshi.adapter<GetWidgetNewslettersApiResponse.Configuration>(GetWidgetNewslettersApiResponse.Configuration::class.java,
        emptySet(), "configuration")
}
