/*
 * Converts Channel objects to and from seven-key JSON objects, giving each nested value to its own
 * Moshi adapter created once in the constructor. fromJson collects keys in any order into locals
 * and records in mask0 which defaultable parameters it read. It then calls the Channel constructor
 * directly, or, if any were absent, the Kotlin defaults constructor found by reflection and cached
 * in constructorRef. id, share and statistics are required: a JSON null or a missing key throws.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * Index order must match the branches in fromJson: selectName gives 0 for "id" through 6 for
     * "statistics", and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
            "id",
            "key",
            "label",
            "logo",
            "share",
            "ancestors",
            "statistics")
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "id")
    /**
     * Serves both key and label.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")
    private val logoAdapter: JsonAdapter<Channel.Logo?> =
        moshi.adapter(Channel.Logo::class.java, emptySet(), "logo")
    private val shareAdapter: JsonAdapter<Channel.Share> =
        moshi.adapter(Channel.Share::class.java, emptySet(), "share")
    /**
     * Elements are Channels themselves, so ancestors nest as deep as the JSON does.
     */
    private val ancestorsAdapter: JsonAdapter<List<Channel>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Channel::class.java), emptySet(), "ancestors")
    private val statisticsAdapter: JsonAdapter<Channel.Statistics> =
        moshi.adapter(Channel.Statistics::class.java, emptySet(), "statistics")

    /**
     * Looked up on first need and then reused; concurrent first calls may each look it up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Channel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Channel)"

    override fun fromJson(reader: JsonReader): Channel {
        var id: Long? = null
        var key: String? = null
        var label: String? = null
        var logo: Channel.Logo? = null
        var share: Channel.Share? = null
        var ancestors: List<Channel>? = null
        var statistics: Channel.Statistics? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id keeps no mask bit: a JSON null throws here, and an absent key throws
                    // after the loop.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    // Bit 1 is cleared even for a JSON null, so an explicit null overrides key's
                    // default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    logo = logoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                // share and statistics, like id, keep no mask bit.
                4 -> share = shareAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share", "share", reader)
                5 -> {
                    // The bit is cleared only after a non-null read, which lets the direct path
                    // below cast ancestors.
                    ancestors = ancestorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ancestors", "ancestors", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -47 is -1 with bits 1, 2, 3 and 5 cleared (2+4+8+32 = 46), so key, label, logo and
        // ancestors were all read. With logo absent, mask0 is -39 and the reflective path runs
        // instead.
        if (mask0 == -47) {
            // Every parameter with a default value was present, so the constructor can be called directly
            return Channel(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    key = key,
                    label = label,
                    logo = logo,
                    share = share ?: throw Util.missingProperty("share", "share", reader),
                    ancestors = ancestors as List<Channel>,
                    statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader)
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<Channel> = this.constructorRef
            ?: Channel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Channel.Logo::class.java,
                Channel.Share::class.java,
                List::class.java,
                Channel.Statistics::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set tell the defaults constructor which parameters take their defaults. Bits
        // 0, 4 and 6 are never cleared, but those values are always passed. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                key,
                label,
                logo,
                share ?: throw Util.missingProperty("share", "share", reader),
                ancestors,
                statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in options order; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("share")
        shareAdapter.toJson(writer, value.share)
        writer.name("ancestors")
        ancestorsAdapter.toJson(writer, value.ancestors)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.endObject()
    }
}
