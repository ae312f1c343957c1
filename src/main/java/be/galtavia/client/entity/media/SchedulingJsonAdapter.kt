/*
 * Converts a Scheduling to and from a JSON object that has one key per constructor property. Each
 * value goes through an adapter fetched once from the Moshi instance when this adapter is built.
 * fromJson reads keys in any order into locals and records in a bit mask which defaultable
 * properties were present. If every one of them was seen, it calls the Scheduling constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through a cached reflective lookup,
 * so absent properties get their declared defaults. toJson writes all seventeen keys in a fixed
 * order.
 */
package be.galtavia.client.entity.media

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * The only mutable field is the lazily cached constructor; all value adapters are fixed at
 * construction.
 */
class SchedulingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Scheduling>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep this order. The JSON key "deepLink" fills deepLinkUrl and "duration"
     * fills durationSeconds.
     */
    private val options: Options =
        Options.of(
            "id",
            "title",
            "subtitle",
            "deepLink",
            "description",
            "duration",
            "scheduledAt",
            "channel",
            "categoryLabel",
            "credits",
            "image",
            "hasAudioDescriptions",
            "hasMultilingualVersions",
            "hasSubtitles",
            "dossier",
            "mediaProgram",
            "broadcast",
        )
    /**
     * Used only for id; its non-null type means a JSON null for id is rejected in fromJson instead
     * of being stored. The last argument of each moshi.adapter call is only the name Moshi reports
     * if it cannot find an adapter for the type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Shared by title, subtitle, deepLinkUrl, description and categoryLabel; a JSON null is kept
     * as a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title",
        )
    /**
     * Yields Int rather than Int?, so a JSON null for duration raises unexpectedNull instead of
     * falling back to the default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "durationSeconds",
        )
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(
            OffsetDateTime::class.java,
            emptySet(),
            "scheduledAt",
        )
    private val channelAdapter: JsonAdapter<Channel?> =
        moshi.adapter<Channel?>(
            Channel::class.java,
            emptySet(),
            "channel",
        )
    /**
     * Built from the parameterized type List<Credit>, so each element goes through whatever Credit
     * adapter Moshi supplies; a JSON null list is rejected in fromJson.
     */
    private val creditsAdapter: JsonAdapter<List<Scheduling.Credit>> =
        moshi.adapter<List<Scheduling.Credit>>(
            Types.newParameterizedType(List::class.java, Scheduling.Credit::class.java),
            emptySet(),
            "credits",
        )
    private val nullableImageCollectionAdapter: JsonAdapter<ImageCollection?> =
        moshi.adapter<ImageCollection?>(
            ImageCollection::class.java,
            emptySet(),
            "image",
        )
    /**
     * Shared by the three has* flags; each of them rejects a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "hasAudioDescriptions",
        )
    private val nullableDossierAdapter: JsonAdapter<Scheduling.Dossier?> =
        moshi.adapter<Scheduling.Dossier?>(Scheduling.Dossier::class.java, emptySet(), "dossier")
    private val mediaProgramAdapter: JsonAdapter<Scheduling.MediaProgram?> =
        moshi.adapter<Scheduling.MediaProgram?>(Scheduling.MediaProgram::class.java, emptySet(), "mediaProgram")
    private val nullableBroadcastAdapter: JsonAdapter<Broadcast?> =
        moshi.adapter<Broadcast?>(
            Broadcast::class.java,
            emptySet(),
            "broadcast",
        )

    @Volatile
    private var constructor: Constructor<Scheduling>? = null

    /**
     * Expects the reader to be positioned at a JSON object. Throws the Util exceptions when id is
     * missing or when a non-nullable key carries null.
     */
    override fun fromJson(reader: JsonReader): Scheduling {
        reader.beginObject()

        // Locals start as null, 0 or false. For absent keys these placeholders are passed to the
        // defaults constructor, which ignores them because of the mask.
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var deepLinkUrl: String? = null
        var description: String? = null
        var durationSeconds: Int = 0
        var scheduledAt: OffsetDateTime? = null
        var channel: Channel? = null
        var categoryLabel: String? = null
        var credits: List<Scheduling.Credit>? = null
        var image: ImageCollection? = null
        var hasAudioDescriptions: Boolean = false
        var hasMultilingualVersions: Boolean = false
        var hasSubtitles: Boolean = false
        var dossier: Scheduling.Dossier? = null
        var mediaProgram: Scheduling.MediaProgram? = null
        var broadcast: Broadcast? = null
        // Bit i stands for constructor parameter i, and a set bit means use the default. Each
        // branch clears its bit by and-ing with the bit's complement; for example, -3 is ~2, which
        // clears bit 1 for title. id (bit 0) and dossier (bit 14) never clear their bits.
        var mask0 = -1
        // A repeated key is read again and the last value wins; its bit is already clear, so the
        // mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // title overrides the default instead of falling back to it.
                    mask0 = mask0 and -3
                }
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    deepLinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    durationSeconds =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("durationSeconds", "duration", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    scheduledAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    channel = channelAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    categoryLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    credits = creditsAdapter.fromJson(reader)
                    // Checked before the bit is cleared, so bit 9 is clear only when a non-null
                    // list was stored.
                    if (credits == null) {
                        throw Util.unexpectedNull("credits", "credits", reader)
                    }
                    mask0 = mask0 and -513
                }
                10 -> {
                    image = nullableImageCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    hasAudioDescriptions =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasAudioDescriptions",
                                "hasAudioDescriptions",
                                reader,
                            )
                    mask0 = mask0 and -2049
                }
                12 -> {
                    hasMultilingualVersions =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasMultilingualVersions",
                                "hasMultilingualVersions",
                                reader,
                            )
                    mask0 = mask0 and -4097
                }
                13 -> {
                    hasSubtitles =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasSubtitles",
                                "hasSubtitles",
                                reader,
                            )
                    mask0 = mask0 and -8193
                }
                14 -> {
                    // This branch leaves bit 14 set, which matches the fast-path mask below, where
                    // that bit is also set.
                    dossier = nullableDossierAdapter.fromJson(reader)
                }
                15 -> {
                    mediaProgram = mediaProgramAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    broadcast = nullableBroadcastAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array as a whole, so extra keys of any
                    // shape are passed over, unless the reader was set to fail on unknown names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffe4001 has only bits 0, 14 and 17 to 31 set, meaning every key from title to
        // broadcast apart from dossier was seen, so the plain constructor applies. For example, a
        // payload that lacks only "image" ends with mask 0xfffe4401. That fails this match and
        // takes the reflective path, where bit 10 selects image's default.
        return when (mask0) {
            0xfffe4001.toInt() -> {
                // id never clears a mask bit, so its presence is checked separately on both paths.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader)
                }
                // credits is non-null here because bit 9 is cleared only after the null check in
                // its branch has passed.
                Scheduling(
                    id = id,
                    title = title,
                    subtitle = subtitle,
                    deepLinkUrl = deepLinkUrl,
                    description = description,
                    durationSeconds = durationSeconds,
                    scheduledAt = scheduledAt,
                    channel = channel,
                    categoryLabel = categoryLabel,
                    credits = credits as List<Scheduling.Credit>,
                    image = image,
                    hasAudioDescriptions = hasAudioDescriptions,
                    hasMultilingualVersions = hasMultilingualVersions,
                    hasSubtitles = hasSubtitles,
                    dossier = dossier,
                    mediaProgram = mediaProgram,
                    broadcast = broadcast,
                )
            }

            else -> {
                // The parameter types repeat Scheduling's primary constructor in order, followed
                // by the Int mask and the marker type that Kotlin appends to its defaults
                // constructor. Any change to Scheduling's parameters must be made here and in the
                // newInstance arguments.
                val constructor =
              this.constructor
                  ?: Scheduling::class.java
                        .getDeclaredConstructor(
                            String::class.java as Class<*>,
                            String::class.java as Class<*>,
                            String::class.java as Class<*>,
                            String::class.java as Class<*>,
                            String::class.java as Class<*>,
                            Int::class.javaPrimitiveType as Class<*>,
                            OffsetDateTime::class.java as Class<*>,
                            Channel::class.java as Class<*>,
                            String::class.java as Class<*>,
                            List::class.java as Class<*>,
                            ImageCollection::class.java as Class<*>,
                            Boolean::class.javaPrimitiveType as Class<*>,
                            Boolean::class.javaPrimitiveType as Class<*>,
                            Boolean::class.javaPrimitiveType as Class<*>,
                            Scheduling.Dossier::class.java as Class<*>,
                            Scheduling.MediaProgram::class.java as Class<*>,
                            Broadcast::class.java as Class<*>,
                            Int::class.javaPrimitiveType as Class<*>,
                            Util.DEFAULT_CONSTRUCTOR_MARKER as Class<*>,
                        )
                        .also { this.constructor = it }

                // The lookup above runs before this check, so a payload without id still caches
                // the constructor before it fails.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader)
                }

                // Absent properties hold null or placeholder values here, and the mask makes the
                // constructor replace each one with its declared default. The trailing null fills
                // the marker slot. An exception thrown inside the constructor comes out wrapped in
                // InvocationTargetException.
                constructor.newInstance(
                    id,
                    title,
                    subtitle,
                    deepLinkUrl,
                    description,
                    durationSeconds,
                    scheduledAt,
                    channel,
                    categoryLabel,
                    credits,
                    image,
                    hasAudioDescriptions,
                    hasMultilingualVersions,
                    hasSubtitles,
                    dossier,
                    mediaProgram,
                    broadcast,
                    mask0,
                    null,
                )
            }
        }
    }

    /**
     * Rejects a null value, so callers that may hold null must use nullSafe(). Every key is
     * written; whether null values appear in the output follows the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: Scheduling?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // When serializeNulls is off, null properties are left out, so reading the output back
        // gives them their declared defaults, which need not be null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLinkUrl)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("duration")
        intAdapter.toJson(writer, value.durationSeconds)

        writer.name("scheduledAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value.scheduledAt)

        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)

        writer.name("categoryLabel")
        nullableStringAdapter.toJson(writer, value.categoryLabel)

        writer.name("credits")
        creditsAdapter.toJson(writer, value.credits)

        writer.name("image")
        nullableImageCollectionAdapter.toJson(writer, value.image)

        writer.name("hasAudioDescriptions")
        booleanAdapter.toJson(writer, value.hasAudioDescriptions)

        writer.name("hasMultilingualVersions")
        booleanAdapter.toJson(writer, value.hasMultilingualVersions)

        writer.name("hasSubtitles")
        booleanAdapter.toJson(writer, value.hasSubtitles)

        writer.name("dossier")
        nullableDossierAdapter.toJson(writer, value.dossier)

        writer.name("mediaProgram")
        mediaProgramAdapter.toJson(writer, value.mediaProgram)

        writer.name("broadcast")
        nullableBroadcastAdapter.toJson(writer, value.broadcast)

        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(Scheduling)"; 32 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("Scheduling")
            .append(')')
            .toString()
    }
}
