/*
 * Reads and writes NavigationWidget objects with the keys id, position, type and configuration,
 * passing the nested configuration to the NavigationWidgetConfiguration adapter taken from Moshi.
 * No field has a default, so fromJson just collects the values and calls the constructor, failing
 * on any missing required key. toJson writes all four keys in the same order.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationWidget>() {
    /**
     * Indexes 0 to 3 follow this key order; any other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * position is required: a JSON null throws unexpectedNull, and a missing key throws
     * missingProperty.
     */
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val configurationAdapter: JsonAdapter<NavigationWidgetConfiguration> = moshi.adapter(
            NavigationWidgetConfiguration::class.java, emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): NavigationWidget {
        reader.beginObject()
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: NavigationWidgetConfiguration? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                        reader)
                // type is the only optional field, so a null or absent value leaves it null.
                2 -> type = typeAdapter.fromJson(reader)
                // The nested object is parsed by the configuration adapter, so its own required
                // fields, such as title and layout, must also be present.
                3 -> configuration = configurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "configuration", "configuration", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, position and configuration must all be present. For example, {"id":"a","position":1}
        // fails on configuration, while type may be left out.
        return NavigationWidget(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                type = type,
                configuration = configuration ?: throw Util.missingProperty("configuration", "configuration", reader)
        )
    }

    /**
     * Only non-null widgets are accepted, and type is passed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: NavigationWidget?) {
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
        writer.name("configuration")
        configurationAdapter.toJson(writer, value.configuration)
        writer.endObject()
    }

    /**
     * A capacity of 38 is the label length: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NavigationWidget").append(')')
    }
}
