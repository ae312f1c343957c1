/*
 * Reads and writes NavigationWidgetConfiguration.Background, whose only key, color, goes through
 * the HexColor-qualified Int adapter.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.service.response.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavigationWidgetConfiguration_BackgroundJsonAdapter(moshi: Moshi) :
        JsonAdapter<NavigationWidgetConfiguration.Background>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color")

    private val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, setOf(
            HexColor()), "color")

    override fun fromJson(reader: JsonReader): NavigationWidgetConfiguration.Background {
        reader.beginObject()
        var color: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // color may be null or absent, and both leave it null without any error.
                0 -> color = colorAdapter.fromJson(reader)
                -1 -> {
                    // Any key other than color is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object such as {} yields Background(color = null).
        return NavigationWidgetConfiguration.Background(
                color = color
        )
    }

    /**
     * A null Background throws, so nullSafe() is needed to write one.
     */
    override fun toJson(writer: JsonWriter, value: NavigationWidgetConfiguration.Background?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * A capacity of 62 matches the label length: 21 + 40 + 1.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("NavigationWidgetConfiguration.Background").append(')')
    }
}
