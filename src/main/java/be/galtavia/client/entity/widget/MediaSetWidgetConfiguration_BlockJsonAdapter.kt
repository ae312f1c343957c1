/*
 * Converts a configuration block to and from JSON with the keys "title", "subtitle" and "row",
 * where "row" maps to maxRows. One String adapter serves all three keys, and none of them is
 * null-checked. Reading clears one mask bit for each key found. When all three are found, the
 * public constructor runs. Otherwise a cached reflective constructor receives the mask and applies
 * the defaults for the missing keys.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSetWidgetConfiguration_BlockJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSetWidgetConfiguration.Block>() {
    private val options = JsonReader.Options.of("title", "subtitle", "row")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<MediaSetWidgetConfiguration.Block>? = null

    override fun fromJson(reader: JsonReader): MediaSetWidgetConfiguration.Block {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var maxRows: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present. The bit is cleared and null is passed
                    // instead of the default.
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    maxRows = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8. For {"title":"A"} the mask is -2, so the
        // reflective path runs with the subtitle and row bits still set.
        return if (mask0 == -8) {
            MediaSetWidgetConfiguration.Block(
                title = title,
                subtitle = subtitle,
                maxRows = maxRows
            )
        } else {
            // The signature is three strings, the int mask and the marker. Two threads may both
            // look it up, and either result is stored in the volatile field.
            val constructor = constructorRef ?: MediaSetWidgetConfiguration.Block::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            constructor.newInstance(
                title,
                subtitle,
                maxRows,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, block: MediaSetWidgetConfiguration.Block?) {
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, block.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, block.subtitle)
        writer.name("row")
        stringAdapter.toJson(writer, block.maxRows)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("MediaSetWidgetConfiguration.Block")
            append(')')
        }
    }
}
