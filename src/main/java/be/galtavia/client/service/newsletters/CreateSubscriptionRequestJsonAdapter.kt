/*
 * Moshi adapter for CreateSubscriptionRequest, which Moshi finds through the class's
 * generateAdapter flag. fromJson reads object members in any order into local nullables and uses
 * the precomputed name options to pick a branch. It builds the request only after the closing
 * brace, once both fields are known. toJson writes the two fields in a fixed order through one
 * shared String adapter.
 */
package be.galtavia.client.service.newsletters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * internal data class CreateSubscriptionRequest(
 *     val userId: String,
 *     val newsletterKey: String
 * )
 * ```
 */
internal class CreateSubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSubscriptionRequest>() {
    /**
     * These positions are the numbers the when branches in fromJson match on, so reordering the
     * names means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "newsletterKey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    public override fun fromJson(reader: JsonReader): CreateSubscriptionRequest {
        var userId: String? = null
        var newsletterKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for either field throws
            // at once.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                )

                1 ->
                    newsletterKey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "newsletterKey",
                            "newsletterKey",
                            reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws missingProperty here, after the whole object has been
        // consumed.
        return CreateSubscriptionRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            newsletterKey = newsletterKey ?: throw Util.missingProperty("newsletterKey", "newsletterKey", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CreateSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("newsletterKey")
        stringAdapter.toJson(writer, value.newsletterKey)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
     * bracket.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateSubscriptionRequest").append(')')
    }
}
