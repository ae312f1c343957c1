/*
 * Maps Channel.Share to and from a one-key JSON object whose single name differs from the property
 * it fills, url. fromJson records presence in bit 0 of mask0 and calls the constructor directly
 * when the key was read. Otherwise the Kotlin defaults constructor supplies the default; it is
 * looked up by reflection once and kept in constructorRef.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Channel_ShareJsonAdapter(moshi: Moshi) : JsonAdapter<Channel.Share>() {
    private val options = JsonReader.Options.of(
            "maradio")
    /**
     * The name passed here is the property's, not the JSON key listed in options.
     */
    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Channel.Share>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Channel.Share)"

    override fun fromJson(reader: JsonReader): Channel.Share {
        var url: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared by reading the key, even if its value was null; {} leaves -1
        // and goes to the reflective path.
        if (mask0 == -2) {
            return Channel.Share(
                    url = url
            )
        }
        // Missing values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<Channel.Share> = this.constructorRef
            ?: Channel.Share::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Channel.Share?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // toJson writes the same JSON name that fromJson matches, so the output reads back into an
        // equal url.
        writer.name("maradio")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
