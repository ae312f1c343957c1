/*
 * Holds one media item as read from JSON, with derived views on top: an audio flag, the duration
 * in whole milliseconds, and a genre that prefers the program's main category.
 */
package be.galtavia.client.entity.media

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlin.math.roundToLong

@JsonClass(generateAdapter = true)
data class Media(
    val id: String,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    @Json(name = "duration") val durationSeconds: Double? = null,
    @Json(name = "rating") val contentRating: ContentRating? = null,
    val mediaGenre: String? = null,
    @Json(name = "image") val imageCollection: ImageCollection? = null,
    val publishedFrom: OffsetDateTime? = null,
    val publishedTo: OffsetDateTime? = null,
    val program: Program? = null,
    val channel: Channel? = null,
    @Json(name = "share") val shareUrl: MediaUrl? = null,
) {
    val isAudio: Boolean
        get() = this.type == "AUDIO"

    /**
     * Rounds to the nearest millisecond, e.g. 12.3456 s gives 12345.6 and so 12346; a null
     * duration stays null.
     */
    val durationMilliseconds: Long?
        get() = this.durationSeconds?.let { (it * 1e3).roundToLong() }

    /**
     * A main category whose label is null also falls back to mediaGenre.
     */
    val genre: String?
        get() = this.program?.categories?.firstOrNull { it.isMain }?.label ?: mediaGenre
}
