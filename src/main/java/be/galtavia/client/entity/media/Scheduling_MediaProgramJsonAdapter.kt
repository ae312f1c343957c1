/*
 * Converts Scheduling.MediaProgram to and from a JSON object with one optional image key. If image
 * is present, even as null, fromJson calls the constructor directly. If the key is absent, it uses
 * the Kotlin defaults constructor, looked up once through reflection and cached, so image gets its
 * declared default rather than null.
 */
package be.galtavia.client.entity.media

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Scheduling_MediaProgramJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Scheduling.MediaProgram>() {
    private val options: Options = Options.of("image")
    private val nullableImageCollectionAdapter: JsonAdapter<ImageCollection?> =
        moshi.adapter<ImageCollection?>(
            ImageCollection::class.java,
            emptySet(),
            "image",
        )

    @Volatile
    private var constructor: Constructor<Scheduling.MediaProgram>? = null

    override fun fromJson(reader: JsonReader): Scheduling.MediaProgram {
        reader.beginObject()

        var image: ImageCollection? = null
        // Bit 0 stands for image; a value of 0xfffffffe after the loop means the key was seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = nullableImageCollectionAdapter.fromJson(reader)
                    // Cleared for a JSON null too, so an explicit null is kept instead of the
                    // default.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when (mask0) {
            0xfffffffe.toInt() -> {
                Scheduling.MediaProgram(
                    image = image,
                )
            }

            else -> {
                // The signature is the ImageCollection parameter, the Int mask and Kotlin's
                // defaults-constructor marker type. The @Volatile field keeps it for later calls,
                // and a race between threads only repeats the lookup.
                val constructor =
              this.constructor
                  ?: Scheduling.MediaProgram::class.java
                        .getDeclaredConstructor(
                            ImageCollection::class.java as Class<*>,
                            Int::class.javaPrimitiveType as Class<*>,
                            Util.DEFAULT_CONSTRUCTOR_MARKER as Class<*>,
                        ).also { this.constructor = it }

                // mask0 is still -1 here, so bit 0 tells the constructor to ignore the null image
                // argument and use the default.
                constructor.newInstance(
                    image,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Throws on a null value. image is always written, but a null image may be left out depending
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Scheduling.MediaProgram?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        nullableImageCollectionAdapter.toJson(writer, value.image)

        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("Scheduling.MediaProgram")
            .append(')')
            .toString()
}
