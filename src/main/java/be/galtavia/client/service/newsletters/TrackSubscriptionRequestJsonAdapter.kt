/*
 * Moshi adapter for TrackSubscriptionRequest, following the same pattern as the
 * create-subscription adapter. Members are read in any order into local nullables, unknown names
 * are skipped, and the request is built only after the object closes. The action field goes
 * through a separate adapter for the nested Action enum. Moshi resolves that adapter itself
 * because the enum asks for no generated one.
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
 * internal data class TrackSubscriptionRequest(
 *         val userId: String,
 *         val newsletterKey: String,
 *         val action: Action
 * ) {
 *     @JsonClass(generateAdapter = false)
 *     internal enum class Action {
 *         SUBSCRIBE,
 *         UNSUBSCRIBE
 *     }
 * }
 * ```
 */
internal class TrackSubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackSubscriptionRequest>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "newsletterKey", "action")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Resolved from the Moshi instance, so that instance's Action adapter decides how JSON strings
     * map to SUBSCRIBE and UNSUBSCRIBE.
     */
    private val actionAdapter: JsonAdapter<TrackSubscriptionRequest.Action> =
        moshi.adapter(TrackSubscriptionRequest.Action::class.java, emptySet(), "action")

    public override fun fromJson(reader: JsonReader): TrackSubscriptionRequest {
        var userId: String? = null
        var newsletterKey: String? = null
        var action: TrackSubscriptionRequest.Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                )

                1 -> newsletterKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newsletterKey",
                        "newsletterKey",
                        reader
                )

                // A null result from the Action adapter is rejected the same way as a null string
                // field.
                2 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action",
                    "action",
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
        // All three fields are required, and the elvis chain reports the first missing one in the
        // order userId, newsletterKey, action.
        return TrackSubscriptionRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            newsletterKey = newsletterKey ?: throw Util.missingProperty("newsletterKey", "newsletterKey", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TrackSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order userId, newsletterKey, action.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("newsletterKey")
        stringAdapter.toJson(writer, value.newsletterKey)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 46 is 21 for the prefix plus 24 for the class name plus 1.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TrackSubscriptionRequest").append(')')
    }
}
