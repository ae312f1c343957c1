/*
 * Describes a podcast episode as a StreamItem. The media URI doubles as the media id, and no
 * stream stats are reported.
 */
package app.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import be.galtavia.client.entity.media.GemiusStreamStats
import be.galtavia.radio.RadioPlayerActivity

data class PodcastDescriptor(
    val mediaUri: String,
    val id: Long,
    private val title: String?,
    val subtitle: String?,
    val imageUri: String?
) : StreamItem {

    override fun getTitle() = title

    override fun getStreamStats(): GemiusStreamStats? = null

    override fun getMediaId() = mediaUri

    override fun createContentIntent(context: Context): PendingIntent? {
        // Every podcast gets the same immutable intent for RadioPlayerActivity, with request code
        // 0.
        return PendingIntent.getActivity(
            context, 0,
            Intent(context, RadioPlayerActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
