/*
 * Converts a media set widget to and from a JSON object with the keys "id", "position", "type",
 * "configuration" and "content". The "content" key is bound to medias, a list of media lists.
 * Reading skips unknown keys and rejects explicit nulls for every key except type. id, position
 * and configuration are required. Only content has a default, so the mask tracks just that one
 * parameter. Writing emits the five keys in a fixed order and refuses a null widget.
 */
package be.galtavia.client.entity.widget

import be.galtavia.client.entity.media.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSetWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSetWidget>() {

    /**
     * The option order fixes the indexes matched below, from 0 for id to 4 for content. Reordering
     * the options means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "type", "configuration", "content")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val configurationAdapter: JsonAdapter<MediaSetWidgetConfiguration> = moshi.adapter(MediaSetWidgetConfiguration::class.java, emptySet(), "configuration")
    /**
     * The nested parameterized type makes Moshi resolve a List of List of Media rather than a raw
     * list.
     */
    private val mediasAdapter: JsonAdapter<List<List<Media>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Media::class.java)), emptySet(), "medias")
    @Volatile
    private var constructorRef: Constructor<MediaSetWidget>? = null

    override fun fromJson(reader: JsonReader): MediaSetWidget {
        reader.beginObject()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        var id: String? = null
        var position: Int? = null
        var type: String? = null
        var configuration: MediaSetWidgetConfiguration? = null
        var medias: List<List<Media>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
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
                2 -> type = typeAdapter.fromJson(reader)
                3 -> {
                    configuration = configurationAdapter.fromJson(reader)
                    if (configuration == null) {
                        throw Util.unexpectedNull("configuration", "configuration", reader)
                    }
                }
                4 -> {
                    medias = mediasAdapter.fromJson(reader)
                    if (medias == null) {
                        // The error names both the property, medias, and the JSON key, content, so
                        // it points at the key as written in the payload.
                        throw Util.unexpectedNull("medias", "content", reader)
                    }
                    // Bit 16 stands for the fifth constructor parameter, medias, counting from bit
                    // 0 for id. The other bits stay set because those parameters have no default.
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 16 cleared is -17, which means content was read. The required keys are still
        // checked before the public constructor runs.
        if (mask0 == -17) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            if (configuration == null) {
                throw Util.missingProperty("configuration", "configuration", reader)
            }
            return MediaSetWidget(
                id = id,
                position = position,
                type = type,
                configuration = configuration,
                medias = medias as List<List<Media>>
            )
        }

        // Missing "content" takes its default through the synthetic constructor
        val constructor = constructorRef
            ?: MediaSetWidget::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                MediaSetWidgetConfiguration::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // On this path content was absent, so medias is null and its mask bit is set, and the
        // constructor substitutes the empty list. Required keys are checked inline and raise
        // missingProperty when absent. An absent type stays null.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            position ?: throw Util.missingProperty("position", "position", reader),
            type,
            configuration ?: throw Util.missingProperty("configuration", "configuration", reader),
            medias,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, widget: MediaSetWidget?) {
        if (widget == null) {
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
        // The list is always written, even when empty, under the key content rather than medias.
        writer.name("content")
        mediasAdapter.toJson(writer, widget.medias)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("MediaSetWidget")
            append(')')
        }
    }
}
