/*
 * Converts Media to and from a JSON object, mapping the keys duration, rating, image and share
 * onto their differently named properties. Reading fills one local per property, then builds the
 * object either through the plain constructor, when every optional key appeared, or through
 * Kotlin's default-argument constructor, which is found by reflection, cached, and given a bitmask
 * of the missing keys. Writing emits every key in a fixed order, delegating each value to a
 * per-type adapter obtained from the Moshi instance when this adapter is built.
 */
package be.galtavia.client.entity.media

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    /**
     * Key order matters: selectName returns the index in this list, and fromJson's branches and
     * mask bits follow it, with id at index 0 and share at 12.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "title", "subtitle", "duration", "rating", "mediaGenre", "image", "publishedFrom", "publishedTo", "program", "channel", "share")
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Shared by type, title, subtitle and mediaGenre, which all accept null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val durationAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "durationSeconds")
    private val contentRatingAdapter: JsonAdapter<ContentRating?> = moshi.adapter<ContentRating>(ContentRating::class.java, emptySet(), "contentRating")
    private val imageCollectionAdapter: JsonAdapter<ImageCollection?> = moshi.adapter<ImageCollection>(ImageCollection::class.java, emptySet(), "imageCollection")
    /**
     * Serves both publishedFrom and publishedTo; the Moshi instance must know how to adapt
     * OffsetDateTime, or building this adapter fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "publishedFrom")
    private val programAdapter: JsonAdapter<Program?> = moshi.adapter<Program>(Program::class.java, emptySet(), "program")
    private val channelAdapter: JsonAdapter<Channel?> = moshi.adapter<Channel>(Channel::class.java, emptySet(), "channel")
    private val shareUrlAdapter: JsonAdapter<MediaUrl?> = moshi.adapter<MediaUrl>(MediaUrl::class.java, emptySet(), "shareUrl")
    /**
     * Filled on first use by fromJson; volatile so other threads see the looked-up constructor,
     * and a race at worst repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Media>? = null

    override fun fromJson(reader: JsonReader): Media {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        var durationSeconds: Double? = null
        var contentRating: ContentRating? = null
        var mediaGenre: String? = null
        var imageCollection: ImageCollection? = null
        var publishedFrom: OffsetDateTime? = null
        var publishedTo: OffsetDateTime? = null
        var program: Program? = null
        var channel: Channel? = null
        var shareUrl: MediaUrl? = null
        // All bits start set, meaning every parameter takes its default; each optional key read
        // clears its own bit (type is bit 1, share is bit 12), while bit 0 for id is never
        // cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id fails at once; a repeated key simply overwrites the
                    // earlier value, here and in every branch.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader)
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so null is passed on instead of
                    // the default; for these properties both are null.
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    durationSeconds = durationAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    contentRating = contentRatingAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    mediaGenre = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    imageCollection = imageCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    publishedFrom = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    publishedTo = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    program = programAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    channel = channelAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    shareUrl = shareUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed
        if (mask0 == -8191) {
            return Media(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type,
                title = title,
                subtitle = subtitle,
                durationSeconds = durationSeconds,
                contentRating = contentRating,
                mediaGenre = mediaGenre,
                imageCollection = imageCollection,
                publishedFrom = publishedFrom,
                publishedTo = publishedTo,
                program = program,
                channel = channel,
                shareUrl = shareUrl
            )
        } else {
            // For example, with only id and title present the mask is -1 with bit 2 cleared, i.e.
            // -5, so the constructor fills every other parameter with its default.
            val localConstructor = cachedConstructor
            // The parameter list mirrors Media's fields, followed by the int mask and a marker
            // type, which is how Kotlin exposes a constructor with default arguments.
            val constructor: Constructor<Media> = localConstructor ?: Media::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, ContentRating::class.java, String::class.java, ImageCollection::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, Program::class.java, Channel::class.java, MediaUrl::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // A missing id throws here, before reflection is used; the trailing null fills the
            // marker parameter.
            return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), type, title, subtitle, durationSeconds, contentRating, mediaGenre, imageCollection, publishedFrom, publishedTo, program, channel, shareUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Media?) {
        if (value == null) {
            // Callers that may hold a null Media must use nullSafe(), which writes a JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("duration")
        durationAdapter.toJson(writer, value.durationSeconds)
        writer.name("rating")
        contentRatingAdapter.toJson(writer, value.contentRating)
        writer.name("mediaGenre")
        stringAdapter.toJson(writer, value.mediaGenre)
        writer.name("image")
        imageCollectionAdapter.toJson(writer, value.imageCollection)
        writer.name("publishedFrom")
        offsetDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.name("publishedTo")
        offsetDateTimeAdapter.toJson(writer, value.publishedTo)
        writer.name("program")
        programAdapter.toJson(writer, value.program)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("share")
        shareUrlAdapter.toJson(writer, value.shareUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Media)"
    }
}
