/*
 * Maps Channel.Logo to and from a JSON object whose "light" and "dark" keys feed the lightUrls and
 * darkUrls properties. A single LogoUrls adapter serves both keys. fromJson tracks in a two-bit
 * mask which keys were present. It uses the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, only when at least one key was absent.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Channel_LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Channel.Logo>() {
    private val options = JsonReader.Options.of(
            "light",
            "dark")
    /**
     * Used for both the light and the dark values, since they share the nullable LogoUrls type.
     */
    private val lightUrlsAdapter: JsonAdapter<Channel.LogoUrls?> =
        moshi.adapter(Channel.LogoUrls::class.java, emptySet(), "lightUrls")

    @Volatile
    private var constructorRef: Constructor<Channel.Logo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Channel.Logo)"

    override fun fromJson(reader: JsonReader): Channel.Logo {
        var lightUrls: Channel.LogoUrls? = null
        var darkUrls: Channel.LogoUrls? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lightUrls = lightUrlsAdapter.fromJson(reader)
                    // Bit 0 is cleared even for a JSON null, so an explicit null replaces the
                    // default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    darkUrls = lightUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. With only light present,
        // mask0 is -2, and the bit 1 left set makes the defaults constructor supply darkUrls.
        if (mask0 == -4) {
            return Channel.Logo(
                    lightUrls = lightUrls,
                    darkUrls = darkUrls
            )
        }
        // Missing values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<Channel.Logo> = this.constructorRef
            ?: Channel.Logo::class.java.getDeclaredConstructor(
                Channel.LogoUrls::class.java,
                Channel.LogoUrls::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(lightUrls, darkUrls, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Channel.Logo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written every time, in options order.
        writer.beginObject()
        writer.name("light")
        lightUrlsAdapter.toJson(writer, value.lightUrls)
        writer.name("dark")
        lightUrlsAdapter.toJson(writer, value.darkUrls)
        writer.endObject()
    }
}
