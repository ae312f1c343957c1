/*
 * Converts the media set configuration to and from a JSON object whose only key, "blocks", holds a
 * list decoded by the Block list adapter. Because blocks has a default, reading records in a bit
 * mask whether the key appeared. If it did, the public constructor runs. Otherwise a constructor
 * found by reflection takes the mask and lets Kotlin fill in the empty-list default. That
 * constructor is looked up once and cached in a volatile field.
 */
package be.galtavia.client.entity.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSetWidgetConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSetWidgetConfiguration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("blocks")
    private val blocksAdapter: JsonAdapter<List<MediaSetWidgetConfiguration.Block>> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaSetWidgetConfiguration.Block::class.java), emptySet(), "blocks")
    @Volatile
    private var constructorRef: Constructor<MediaSetWidgetConfiguration>? = null

    override fun fromJson(reader: JsonReader): MediaSetWidgetConfiguration {
        reader.beginObject()
        var blocks: List<MediaSetWidgetConfiguration.Block>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null blocks value is an error, not a request for the default.
                    // The bit is cleared only after this check passes.
                    blocks = blocksAdapter.fromJson(reader)
                    if (blocks == null) {
                        throw Util.unexpectedNull("blocks", "blocks", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2. That value means blocks was read and is non-null, so the
        // cast below cannot fail.
        if (mask0 == -2) {
            return MediaSetWidgetConfiguration(
                blocks = blocks as List<MediaSetWidgetConfiguration.Block>
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructorRef = constructorRef
        val constructor: Constructor<MediaSetWidgetConfiguration> = if (localConstructorRef == null) {
            // The arguments are the blocks value, the int mask whose set bits select defaults, and
            // a marker parameter passed as null.
            val constructor = MediaSetWidgetConfiguration::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }
        return constructor.newInstance(blocks, mask0, null)
    }

    override fun toJson(writer: JsonWriter, configuration: MediaSetWidgetConfiguration?) {
        if (configuration == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        blocksAdapter.toJson(writer, configuration.blocks)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("MediaSetWidgetConfiguration")
            append(')')
        }
    }
}
