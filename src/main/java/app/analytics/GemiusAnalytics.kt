package app.analytics

import app.metadata.Metadata
import be.galtavia.client.entity.media.GemiusStreamStats
import com.gemius.sdk.Gemius
import timber.log.Timber

/**
 * Audience measurement (page views and audio streams): what it is given goes to the measurement
 * SDK and to the log, under the tag "gemius".
 */
class GemiusAnalytics {

    interface PlayerEventListener {
        fun play(position: Long, isNewContentStarted: Boolean)
        fun pause(position: Long)
        fun stop(position: Long)
    }

    fun initialize() {
        Timber.tag("gemius").d("initialize")
        Gemius.send("initialize")
    }

    fun sendPageView(gemius: Metadata.Gemius) {
        Timber.tag("gemius").d("page view %s", gemius)
        Gemius.send("page view $gemius")
    }

    fun createPlayer(streamName: String?, resourceLength: Long, streamStats: GemiusStreamStats): PlayerEventListener {
        // Timber.tag names the next log only, so each message takes the tag again.
        val log = { message: String -> Timber.tag("gemius").d(message); Gemius.send(message) }
        return object : PlayerEventListener {
            override fun play(position: Long, isNewContentStarted: Boolean) = log("play $streamName $position $isNewContentStarted $streamStats")
            override fun pause(position: Long) = log("pause $streamName $position")
            override fun stop(position: Long) = log("stop $streamName $position of $resourceLength")
        }
    }
}
