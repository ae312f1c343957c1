/*
 * Displays audio playback from an injected MediaSessionController and sends play, pause and stop
 * taps back to it through a PlayerViewHolder. The metadata and playback-state flows are observed
 * as LiveData tied to the view lifecycle, so updates stop once the view is destroyed. An Idle
 * state or the stop button closes the screen through the activity's back action.
 */
package be.galtavia.audioplayer

import android.os.Bundle
import android.view.View
import app.player.HiltFragmentBase
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.player.MediaSessionController
import app.player.PlayerViewHolder

@AndroidEntryPoint
class AudioPlayerFragment : HiltFragmentBase(R.layout.audio_player_fragment) {
    companion object {
        fun newInstance(): AudioPlayerFragment = AudioPlayerFragment()
    }

    @Inject
    lateinit var audioController: MediaSessionController

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun exitPlayer() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val holder = PlayerViewHolder(view)

        audioController.mediaInfoFlow.asLiveData()
            .observe(viewLifecycleOwner) { mediaInfo ->
                mediaInfo?.let { holder.bindMetadata(it) }
            }

        // Playing shows the pause control and Paused shows the play control. Both set the loading
        // indicator from isBuffering and the logo from descriptor, and any other state changes
        // nothing.
        audioController.playerState.asLiveData().observe(
            viewLifecycleOwner,
        ) { state: PlaybackState ->
            when (state) {
                is PlaybackState.Playing -> {
                    holder.switchToPause()
                    holder.setLoading(state.isBuffering)
                    holder.bindLogo(state.descriptor)
                }

                is PlaybackState.Paused -> {
                    holder.switchToPlay(holder)
                    holder.setLoading(state.isBuffering)
                    holder.bindLogo(state.descriptor)
                }

                is PlaybackState.Idle -> {
                    exitPlayer()
                    holder.setLoading(false)
                }

                else -> {
                    /* no action here */
                }
            }
        }
        // Closing waits for the controller before leaving the screen
        holder.stopButton.setOnClickListener {
            // The view lifecycle scope cancels the wait if the view is destroyed first, so
            // exitPlayer then never runs.
            viewLifecycleOwner.lifecycleScope.launch {
                audioController.waitUntilReady()
                exitPlayer()
            }
        }
        holder.pauseButton.setOnClickListener { audioController.pause() }
        holder.playButton.setOnClickListener { audioController.play() }
    }
}
