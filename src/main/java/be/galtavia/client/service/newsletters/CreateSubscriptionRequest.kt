/*
 * Request body pairing a user id with a newsletter key.
 */
package be.galtavia.client.service.newsletters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateSubscriptionRequest(
    val userId: String,
    val newsletterKey: String
)
