/*
 * Maps Channel.Statistics to and from a JSON object with one nullable gemius property holding a
 * GemiusStreamStats object, which its own Moshi adapter reads and writes. fromJson marks in bit 0
 * of mask0 whether that key appeared and calls the constructor directly when it did. Otherwise it
 * hands the mask to the Kotlin defaults constructor, found by reflection on first need and cached
 * in constructorRef.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Channel_StatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<Channel.Statistics>() {
    private val options = JsonReader.Options.of(
            "gemius")
    private val gemiusAdapter: JsonAdapter<GemiusStreamStats?> =
        moshi.adapter(GemiusStreamStats::class.java, emptySet(), "gemius")

    @Volatile
    private var constructorRef: Constructor<Channel.Statistics>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Channel.Statistics)"

    override fun fromJson(reader: JsonReader): Channel.Statistics {
        var gemius: GemiusStreamStats? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still clears bit 0, overriding the default.
                    gemius = gemiusAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"gemius": null} gives mask0 -2 and a direct call with null, while {} keeps
        // -1 and the defaults constructor fills gemius.
        if (mask0 == -2) {
            return Channel.Statistics(
                    gemius = gemius
            )
        }
        // Missing values are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<Channel.Statistics> = this.constructorRef
            ?: Channel.Statistics::class.java.getDeclaredConstructor(
                GemiusStreamStats::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(gemius, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Channel.Statistics?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Unlike fromJson, which skips extra keys, toJson writes only this one name.
        writer.beginObject()
        writer.name("gemius")
        gemiusAdapter.toJson(writer, value.gemius)
        writer.endObject()
    }
}
