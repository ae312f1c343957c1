/*
 * Converts a login banner widget to and from a JSON object with the keys "id", "position", "type"
 * and "configuration". Reading fills nullable local holders in one pass and skips unknown keys. It
 * then checks the two required keys before building the widget. Writing emits all four keys in a
 * fixed order. Type and configuration may be absent or null; id and position may not.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginBannerWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBannerWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val configurationAdapter: JsonAdapter<LoginBannerWidgetConfiguration?> = moshi.adapter(LoginBannerWidgetConfiguration::class.java, emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): LoginBannerWidget {
        reader.beginObject()
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: LoginBannerWidgetConfiguration? = null
        while (reader.hasNext()) {
            // selectName returns the key's index within options, or -1 for an unlisted key. For
            // -1, both the name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here at once and names the JSON path. An
                    // absent id is caught only after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    position = positionAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                // There is no null check here, so both a JSON null and a missing key leave type or
                // configuration null.
                2 -> type = typeAdapter.fromJson(reader)
                3 -> configuration = configurationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // When a key repeats, the last value wins, since each match overwrites its holder. Missing
        // required keys raise missingProperty only once the whole object has been read.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (position == null) {
            throw Util.missingProperty("position", "position", reader)
        }
        return LoginBannerWidget(
            id = id,
            position = position,
            type = type,
            configuration = configuration
        )
    }

    override fun toJson(writer: JsonWriter, widget: LoginBannerWidget?) {
        if (widget == null) {
            // A null widget is refused. Callers that need to write null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, widget.id)
        writer.name("position")
        positionAdapter.toJson(writer, widget.position)
        writer.name("type")
        typeAdapter.toJson(writer, widget.type)
        writer.name("configuration")
        configurationAdapter.toJson(writer, widget.configuration)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("LoginBannerWidget")
            append(')')
        }
    }
}
