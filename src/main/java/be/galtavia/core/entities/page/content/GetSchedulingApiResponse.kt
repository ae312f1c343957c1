/*
 * Models one scheduled programme read from JSON; the generated adapter treats the nullable
 * properties as optional and requires all the others.
 */
package be.galtavia.core.entities.page.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSchedulingApiResponse(
    val id: String,
    val title: String,
    val subtitle: String,
    val deepLink: String?,
    val description: String,
    val duration: Int,
    val scheduledAt: String,
    val channel: GetChannelApiResponse?,
    val categoryLabel: String?,
    val credits: List<Credit>?,
    val image: GetImageCollectionApiResponse
) {

    /**
     * One credited person, with fullName, role and character all required.
     */
    @JsonClass(generateAdapter = true)
    data class Credit(
        val fullName: String,
        val role: Role,
        val character: String
    ) {

        /**
         * Role pairs a key with a display label.
         */
        @JsonClass(generateAdapter = true)
        data class Role(
            val key: String,
            val label: String
        )
    }
}
