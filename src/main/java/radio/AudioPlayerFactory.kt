/*
 * Resolves a radio channel's stream, adds a listener id and a consent string to its URL, and hands
 * it to the media session controller, reporting the outcome through isPlaying. startSession
 * fetches the channel's sources, picks one, enriches the URL, then calls prepare. It posts one
 * Boolean at the end, whichever path was taken.
 */
package radio

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.MediaSessionController
import app.player.RadioDescriptor
import app.ui2.AdvertisingIdHelper
import app.ui2.ConsentPreferences
import be.galtavia.client.entity.media.ChannelSource
import be.galtavia.radio.SimpleChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import radio3.GetRadioChannelSourceUseCase

class AudioPlayerFactory(
    private val listenerRepository: AdvertisingIdHelper,
    private val playerController: MediaSessionController,
    private val consentProvider: ConsentPreferences,
    private val playlistRepository: GetRadioChannelSourceUseCase
) {
    /**
     * Holds true only after prepare returned normally, and false when the channel has no sources
     * or an Exception was thrown.
     */
    private val playingState = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> get() = playingState

    suspend fun startSession(channel: SimpleChannel) {
        val success = runCatching {
            val sources = playlistRepository.fetchChannelSources(channel.id)
            // Prefer an AAC stream, fall back to the first source
            val rawUrl = sources.firstOrNull { it.quality == ChannelSource.Quality.AAC }?.url
                ?: sources.firstOrNull()?.url ?: return@runCatching false

            // Enrich with listener and consent
            val enrichedUrl = enrichRadioStreamUrl(rawUrl)

            playerController.prepare(
                descriptor = RadioDescriptor(
                    channel = channel,
                    mediaUri = enrichedUrl
                )
            )
            true
        }.getOrElse { ex ->
            if (ex is CancellationException || ex !is Exception) throw ex
            timber.log.Timber.Forest.e(ex, "Unable to play the radio")
            false
        }
        // postValue works off the main thread, and observers get the value later; of several quick
        // posts only the last is delivered.
        playingState.postValue(success)
    }

    /**
     * firstOrNull suspends until the consent flow yields its first value or completes, and the
     * builder percent-encodes both appended values.
     */
    private suspend fun enrichRadioStreamUrl(rawUrl: String): String {
        // Enrich with listener and consent
        val uri = Uri.parse(rawUrl).buildUpon()
            .appendQueryParameter("listenerId", listenerRepository.getAdvertisingId())
            .appendQueryParameter(
                "aw_0_req.userConsentV2",
                consentProvider.tcStringFlow().firstOrNull()
            )
            .build()
            .toString()
        return uri
    }

    companion object
}
