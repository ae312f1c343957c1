/*
 * Converts between JSON and MenuApiResponse.Menu.ChildItem.Background, an object whose only known
 * key is "color". The value is read and written through a qualified Int adapter, and every other
 * key is skipped.
 */
package be.galtavia.core.entities

import be.galtavia.client.service.response.HexColor
import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.Background
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuApiResponse_Menu_ChildItem_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<MenuApiResponse.Menu.ChildItem.Background>() {
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("color")
    /**
     * The HexColor qualifier makes Moshi pick the adapter registered for Int values carrying that
     * annotation, so the textual form of the colour is decided there rather than here.
     */
    private val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "color")

    override fun fromJson(reader: JsonReader): Background {
        reader.beginObject()
        var color: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null or absent color leaves the variable null, and a Background is still built
                // with that null.
                0 -> color = colorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Background(
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value: Background?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value?.color)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 63 is 21 for the prefix, 41 for the type name and 1 for the bracket.
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("MenuApiResponse.Menu.ChildItem.Background").append(')')
        }
    }
}
