package app.analytics

import app.metadata.Metadata
import be.galtavia.client.entity.media.GemiusStreamStats
import timber.log.Timber

/**
 * Audience measurement (page views and audio streams). No measurement SDK is linked: what it is
 * given goes to the log, under the tag "gemius".
 */
class GemiusAnalytics {

    interface PlayerEventListener {
        fun play(position: Long, isNewContentStarted: Boolean)
        fun pause(position: Long)
        fun stop(position: Long)
    }

    fun initialize() {
        Timber.tag("gemius").d("initialize")
    }

    fun sendPageView(gemius: Metadata.Gemius) {
        Timber.tag("gemius").d("page view %s", gemius)
    }

    fun createPlayer(streamName: String?, resourceLength: Long, streamStats: GemiusStreamStats): PlayerEventListener {
        // Timber.tag names the next log only, so each message takes the tag again.
        val log = { Timber.tag("gemius") }
        return object : PlayerEventListener {
            override fun play(position: Long, isNewContentStarted: Boolean) = log().d("play %s %d %s %s", streamName, position, isNewContentStarted, streamStats)
            override fun pause(position: Long) = log().d("pause %s %d", streamName, position)
            override fun stop(position: Long) = log().d("stop %s %d of %d", streamName, position, resourceLength)
        }
    }
}
