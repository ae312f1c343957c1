/*
 * Reads and writes MediaUrl as a JSON object with one optional canonical key, ignoring any other
 * keys. When canonical is absent, the object is built through the default-argument constructor,
 * which is looked up by reflection once and cached.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaUrlJsonAdapter(moshi: Moshi) : JsonAdapter<MediaUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canonical")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "canonical")
    @Volatile
    private var cachedConstructor: Constructor<MediaUrl>? = null

    override fun fromJson(reader: JsonReader): MediaUrl {
        reader.beginObject()
        var canonical: String? = null
        // Bit 0 stands for canonical; it is cleared once the key is read, even when its value is
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canonical = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning canonical appeared, so the plain constructor
        // suffices; otherwise the mask stays -1 and asks for the default.
        if (mask0 == -2) {
            return MediaUrl(canonical)
        } else {
            val localConstructor = cachedConstructor
            val constructor: Constructor<MediaUrl> = localConstructor ?: MediaUrl::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return constructor.newInstance(canonical, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MediaUrl?) {
        // A null MediaUrl cannot be written directly; nullSafe() is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canonical")
        stringAdapter.toJson(writer, value.canonical)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaUrl)"
    }
}
