/*
 * Models the JSON body of a channel scheduling response for Gson, which matches keys by the
 * SerializedName values rather than the Kotlin property names. The root holds a list of Scheduling
 * entries, each nesting optional broadcast, credits, dossier and program objects plus shared
 * channel and image types. Gson sets fields reflectively, so a key missing from the JSON can leave
 * a non-null Kotlin property holding null.
 */
package app.schedule

import app.network.model.ChannelApiResponse
import app.network.model.ImageCollectionApiResponse
import com.google.gson.annotations.SerializedName

data class GetChannelSchedulingApiResponse(
    @field:SerializedName("data")
    val data: List<Scheduling>,
) {
    /**
     * One scheduled entry; durationSeconds reads the duration key and deepLinkUrl reads deepLink,
     * so renaming these properties leaves the JSON mapping unchanged, and scheduledAt stays an
     * unparsed string.
     */
    data class Scheduling(
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("title")
        val title: String,
        @field:SerializedName("subtitle")
        val subtitle: String,
        @field:SerializedName("deepLink")
        val deepLinkUrl: String,
        @field:SerializedName("description")
        val description: String,
        @field:SerializedName("duration")
        val durationSeconds: Int,
        @field:SerializedName("scheduledAt")
        val scheduledAt: String,
        @field:SerializedName("channel")
        val channel: ChannelApiResponse?,
        @field:SerializedName("categoryLabel")
        val categoryLabel: String?,
        @field:SerializedName("mediaProgram")
        val mediaProgram: MediaProgram?,
        @field:SerializedName("credits")
        val credits: List<Credit>?,
        @field:SerializedName("image")
        val image: ImageCollectionApiResponse,
        @field:SerializedName("hasAudioDescriptions")
        val hasAudioDescriptions: Boolean,
        @field:SerializedName("hasMultilingualVersions")
        val hasMultilingualVersions: Boolean,
        @field:SerializedName("hasSubtitles")
        val hasSubtitles: Boolean,
        @field:SerializedName("dossier")
        val dossier: Dossier?,
        @field:SerializedName("broadcast")
        val broadcast: Broadcast?,
    ) {
        /**
         * Only status and type are readable from outside; id is private but Gson still fills it
         * through field reflection.
         */
        data class Broadcast(
            @field:SerializedName("id")
            private val id: Long,
            @field:SerializedName("status")
            val status: BroadcastStatus2,
            @field:SerializedName("type")
            val type: BroadcastType2,
        ) {
            /**
             * Gson maps enum constants by their SerializedName text, so SCHEDULED becomes
             * Scheduled; a value not listed here deserializes to null.
             */
            enum class BroadcastStatus2 {
                @SerializedName("SCHEDULED")
                Scheduled,

                @SerializedName("PLAYING")
                Playing,

                @SerializedName("ENDED")
                Ended,

                @SerializedName("PENDING")
                Pending,

                @SerializedName("EXPIRED")
                Expired,

                @SerializedName("AVAILABLE")
                Available,
            }

            /**
             * Only VIDEO and LIVE are recognized; any other string yields null despite the
             * non-null property type.
             */
            enum class BroadcastType2 {
                @SerializedName("VIDEO")
                Video,

                @SerializedName("LIVE")
                Live,
            }
        }

        /**
         * One credited person; role is a nested object with a key and a display label, while
         * character is a plain string.
         */
        data class Credit(
            @field:SerializedName("fullName")
            val fullName: String,
            @field:SerializedName("role")
            val role: Role,
            @field:SerializedName("character")
            val character: String,
        ) {
            data class Role(
                @field:SerializedName("key")
                val key: String,
                @field:SerializedName("label")
                val label: String,
            )
        }

        data class Dossier(
            @field:SerializedName("id")
            val id: Int,
        )

        /**
         * Every field except image is private, so callers can read only the program image;
         * extraCount is filled from the bonusAndExtractCount key.
         */
        data class MediaProgram(
            @field:SerializedName("id")
            private val id: Int,
            @field:SerializedName("assetType")
            private val assetType: String,
            @field:SerializedName("name")
            private val name: String,
            @field:SerializedName("label")
            private val label: String,
            @field:SerializedName("slug")
            private val slug: String,
            @field:SerializedName("description")
            private val description: String,
            @field:SerializedName("videoCount")
            private val videoCount: Int,
            @field:SerializedName("seasonCount")
            private val seasonCount: Int,
            @field:SerializedName("bonusAndExtractCount")
            private val extraCount: Int,
            @field:SerializedName("image")
            val image: ImageCollectionApiResponse,
        )
    }
}
