/*
 * Reads and writes GetSchedulingApiResponse as a JSON object with Moshi. The constructor asks the
 * Moshi instance for one adapter per distinct value type, and fields of the same type share an
 * adapter. fromJson walks the object once, stores each recognised key in a nullable local and
 * skips unknown keys. It then builds the result and throws if a required value is absent. toJson
 * writes all eleven keys back in one fixed order.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSchedulingApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSchedulingApiResponse>() {

    /**
     * Each name's position is the index selectName returns in fromJson, so the list order and the
     * when branches must change together; index 10 is image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "deepLink", "description", "duration", "scheduledAt", "channel", "categoryLabel", "credits", "image")

    /**
     * Shared by the five required string fields: id, title, subtitle, description and scheduledAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Shared by deepLink and categoryLabel, whose values may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "deepLink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "duration")

    private val channelAdapter: JsonAdapter<GetChannelApiResponse?> = moshi.adapter<GetChannelApiResponse?>(GetChannelApiResponse::class.java, emptySet(), "channel")

    /**
     * The parameterized List<Credit> type lets Moshi resolve an adapter for the element type, so
     * each credit object is decoded by whatever adapter Moshi supplies for Credit.
     */
    private val creditsAdapter: JsonAdapter<List<GetSchedulingApiResponse.Credit>?> = moshi.adapter<List<GetSchedulingApiResponse.Credit>?>(Types.newParameterizedType(List::class.java, GetSchedulingApiResponse.Credit::class.java), emptySet(), "credits")

    /**
     * image is required and is decoded by the adapter Moshi supplies for
     * GetImageCollectionApiResponse.
     */
    private val imageAdapter: JsonAdapter<GetImageCollectionApiResponse> = moshi.adapter<GetImageCollectionApiResponse>(GetImageCollectionApiResponse::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): GetSchedulingApiResponse {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var deepLink: String? = null
        var description: String? = null
        // Kept as Int? so a missing duration can be told apart from a real 0.
        var duration: Int? = null
        var scheduledAt: String? = null
        var channel: GetChannelApiResponse? = null
        var categoryLabel: String? = null
        var credits: List<GetSchedulingApiResponse.Credit>? = null
        var image: GetImageCollectionApiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice it is read twice and the later value wins, because each
            // branch just overwrites its local.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
                // There is no null check here: an explicit null and a missing deepLink both end as
                // null, which the constructor accepts.
                3 -> deepLink = nullableStringAdapter.fromJson(reader)
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                5 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                6 -> {
                    scheduledAt = stringAdapter.fromJson(reader)
                    if (scheduledAt == null) {
                        throw Util.unexpectedNull("scheduledAt", "scheduledAt", reader)
                    }
                }
                // channel, categoryLabel and credits are optional in the same way as deepLink.
                7 -> channel = channelAdapter.fromJson(reader)
                8 -> categoryLabel = nullableStringAdapter.fromJson(reader)
                9 -> credits = creditsAdapter.fromJson(reader)
                10 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values that never appeared fail here with missingProperty, while a present null
        // has already failed above with unexpectedNull. The arguments run in written order, so for
        // {"id":"a"} the first failure reported is title.
        return GetSchedulingApiResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            deepLink = deepLink,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            scheduledAt = scheduledAt ?: throw Util.missingProperty("scheduledAt", "scheduledAt", reader),
            channel = channel,
            categoryLabel = categoryLabel,
            credits = credits,
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Accepts non-null values only, so nullable ones need nullSafe(). Optional fields are still
     * named, and their null values are passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: GetSchedulingApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("scheduledAt")
        stringAdapter.toJson(writer, value.scheduledAt)
        writer.name("channel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("categoryLabel")
        nullableStringAdapter.toJson(writer, value.categoryLabel)
        writer.name("credits")
        creditsAdapter.toJson(writer, value.credits)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 46 is 21 for the prefix plus 24 for the type name plus 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetSchedulingApiResponse").append(')')
    }
}
