/*
 * Gson maps the schedulings response onto nested data classes. Each scheduling carries its id,
 * texts, timing and flags, plus an optional channel, images, credits, dossier, program and
 * broadcast. Gson fills fields by reflection and ignores Kotlin nullability, so a non-null type
 * such as id, scheduledAt or role can still hold null at runtime when the JSON omits it.
 */
package app.schedule

import app.network.model.ChannelApiResponse
import app.network.model.ImageCollectionApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The body of v1.5/schedulings: the schedulings under "data", each with its channel embedded.
 */
data class ChannelSchedulingResponse(
  @SerializedName("data")
  val data: List<Scheduling2>,
) {
  /**
   * duration and the three has* flags are primitives, so Gson leaves them 0 or false when the JSON
   * omits them. scheduledAt stays a raw string for callers to parse.
   */
  data class Scheduling2(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("deepLink") val deepLink: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("scheduledAt") val scheduledAt: String,
    @SerializedName("channel") val channel: ChannelApiResponse?,
    @SerializedName("categoryLabel") val categoryLabel: String?,
    @SerializedName("credits") val credits: List<Credit>?,
    @SerializedName("image") val image: ImageCollectionApiResponse?,
    @SerializedName("hasAudioDescriptions") val hasAudioDescriptions: Boolean,
    @SerializedName("hasMultilingualVersions") val hasMultilingualVersions: Boolean,
    @SerializedName("hasSubtitles") val hasSubtitles: Boolean,
    @SerializedName("dossier") val dossier: Dossier2?,
    @SerializedName("mediaProgram") val mediaProgram: MediaProgram?,
    @SerializedName("broadcast") val broadcast: Broadcast2?,
  ) {
    /**
     * Only the dossier's numeric id is read.
     */
    data class Dossier2(@SerializedName("id") val id: Int)

    /**
     * Only the program's image collection is read; it is separate from the scheduling's own image.
     */
    data class MediaProgram(@SerializedName("image") val image: ImageCollectionApiResponse?)

    /**
     * The name and character may be null, but a role is expected.
     */
    data class Credit(
      @SerializedName("fullName") val fullName: String?,
      @SerializedName("role") val role: Role,
      @SerializedName("character") val character: String?,
    ) {
      /**
       * key is expected to be present, while label may be null.
       */
      data class Role(@SerializedName("key") val key: String, @SerializedName("label") val label: String?)
    }

    data class Broadcast2(
      @SerializedName("type") val type: BroadcastType2,
      @SerializedName("status") val status: BroadcastStatus2,
    ) {
      /**
       * Gson matches enum constants by name, so the JSON must use the exact case, e.g. "Live". An
       * unrecognised value deserialises to null.
       */
      enum class BroadcastType2 { Live, Video }

      enum class BroadcastStatus2 { Scheduled, Playing, Ended, Pending, Expired, Available }
    }
  }
}
