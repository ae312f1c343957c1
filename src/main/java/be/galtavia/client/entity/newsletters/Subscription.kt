/*
 * Links a subscription id to a newsletter key; both strings are required in JSON.
 */
package be.galtavia.client.entity.newsletters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val id: String,
    val newsletterKey: String
)
