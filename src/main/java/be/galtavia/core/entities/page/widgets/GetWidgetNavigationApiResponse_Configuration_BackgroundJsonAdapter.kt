/*
 * Reads and writes the Background object, whose single field, color, is an optional string. Any
 * key other than color is skipped. An object with no color key, including an empty one, yields
 * Background(color = null) and not an error, because no presence check is made.
 */
package be.galtavia.core.entities.page.widgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetWidgetNavigationApiResponse_Configuration_BackgroundJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWidgetNavigationApiResponse.Configuration.Background>() {
    public override fun fromJson(reader: JsonReader):
            GetWidgetNavigationApiResponse.Configuration.Background {
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a second color key simply replaces the current value; there is no
                // null check on this field.
                0 -> color = colorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetWidgetNavigationApiResponse.Configuration.Background(
            color = color
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: GetWidgetNavigationApiResponse.Configuration.Background?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        // color may be null; the nullable adapter then writes a JSON null, subject to the writer's
        // serializeNulls setting.
        colorAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetWidgetNavigationApiResponse.Configuration.Background").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("color")

    private val colorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "color")
}
