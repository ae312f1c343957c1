/*
 * Request body naming a user, a newsletter key and whether the action is SUBSCRIBE or UNSUBSCRIBE.
 */
package be.galtavia.client.service.newsletters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TrackSubscriptionRequest(
        val userId: String,
        val newsletterKey: String,
        val action: Action
) {
    @JsonClass(generateAdapter = false)
    internal enum class Action {
        SUBSCRIBE,
        UNSUBSCRIBE
    }
}
