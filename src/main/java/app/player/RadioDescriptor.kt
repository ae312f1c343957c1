/*
 * Wraps a radio channel as a StreamItem keyed by its media URI; the title and stream statistics
 * come from the channel, and the content intent opens RadioPlayerActivity.
 */
package app.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import be.galtavia.client.entity.media.GemiusStreamStats
import be.galtavia.radio.RadioPlayerActivity
import be.galtavia.radio.SimpleChannel

data class RadioDescriptor(
    val channel: SimpleChannel,
    val mediaUri: String
) : StreamItem {

    override fun getMediaId() = mediaUri

    override fun createContentIntent(context: Context): PendingIntent? {
        val launchIntent = Intent(context, RadioPlayerActivity::class.java)
        // Request code 0 and an intent with no extras mean every descriptor yields an equivalent
        // PendingIntent.
        return PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )
    }

    override fun getStreamStats(): GemiusStreamStats? = channel.stats

    override fun getTitle(): String? = channel.title
}
