/*
 * Declares a Moshi-mapped schedule entry and its nested credit, role, dossier and media-program
 * types. Most fields have defaults, so absent keys fall back to null, zero, false or an empty
 * list.
 */
package be.galtavia.client.entity.media

import be.galtavia.client.entity.ImageCollection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The JSON keys "deepLink" and "duration" map to deepLinkUrl and durationSeconds, and id and
 * dossier are the only properties here without defaults. animatorName takes the first credit whose
 * role key equals KEY_ANIMATOR, and it yields null when no credit matches or the match has no
 * fullName.
 */
@JsonClass(generateAdapter = true)
data class Scheduling(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,

    @Json(name = "deepLink")
    val deepLinkUrl: String? = null,

    val description: String? = null,

    @Json(name = "duration")
    val durationSeconds: Int = 0,

    val scheduledAt: OffsetDateTime? = null,

    val channel: Channel? = null,

    val categoryLabel: String? = null,
    val credits: List<Credit> = emptyList(),
    val image: ImageCollection? = null,

    val hasAudioDescriptions: Boolean = false,
    val hasMultilingualVersions: Boolean = false,
    val hasSubtitles: Boolean = false,

    val dossier: Dossier?,

    val mediaProgram: MediaProgram? = null,

    val broadcast: Broadcast? = null,
) {

    /** Gets the animator's name from the credits */
    val animatorName: String?
        get() = credits.firstOrNull { it.role.key == Role.KEY_ANIMATOR }?.fullName

    // ── nested types ───────────────────────────────────────────────────────────

    @JsonClass(generateAdapter = true)
    data class Credit(
        val fullName: String? = null,
        val role: Role,
        val character: String? = null
    )

    /**
     * key is required and is what animatorName matches against; label may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Role(
        val key: String,
        val label: String? = null,
    ) {
        companion object {
            /** Role key identifying an animator credit. */
            const val KEY_ANIMATOR = "ANIMATOR"
        }
    }

    @JsonClass(generateAdapter = true)
    data class Dossier(
        val id: Int
    )

    @JsonClass(generateAdapter = true)
    data class MediaProgram(val image: ImageCollection? = null)
}
