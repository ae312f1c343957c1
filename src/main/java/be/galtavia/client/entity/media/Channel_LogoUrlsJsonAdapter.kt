/*
 * Maps Channel.LogoUrls to and from a JSON object with one nullable png string. fromJson notes in
 * bit 0 of mask0 whether png was present. If it was, fromJson calls the constructor directly.
 * Otherwise it passes the mask to the Kotlin defaults constructor, which is found by reflection on
 * first need and cached in constructorRef.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Channel_LogoUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<Channel.LogoUrls>() {
    private val options = JsonReader.Options.of(
            "png")
    private val pngAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "png")

    @Volatile
    private var constructorRef: Constructor<Channel.LogoUrls>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Channel.LogoUrls)"

    override fun fromJson(reader: JsonReader): Channel.LogoUrls {
        var png: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears bit 0, so null replaces the default rather than
                    // falling back to it.
                    png = pngAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared. An object without png, such as {}, leaves mask0 at -1 and
        // takes the reflective path.
        if (mask0 == -2) {
            return Channel.LogoUrls(png = png)
        }
        // Missing values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<Channel.LogoUrls> = this.constructorRef
            ?: Channel.LogoUrls::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter.
        return localConstructor.newInstance(png, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Channel.LogoUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("png")
        pngAdapter.toJson(writer, value.png)
        writer.endObject()
    }
}
