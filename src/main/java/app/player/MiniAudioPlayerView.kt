/*
 * Compact player bar that mirrors a MediaSessionController. The controller's info flow fills or
 * clears the title, subtitle and artwork. Its playback state chooses the play or pause icon, or
 * hides the bar. Observation lasts from attach to detach and uses the view tree's lifecycle owner.
 * audioController must be assigned before any click or attach reaches it.
 */
package app.player

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.coroutines.launchCoroutine
import app.di2.LayoutIds
import app.di2.StyleIds
import be.galtavia.audioplayer.PlaybackState

class MiniAudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltFrameLayoutBase(
    context, attrs, defStyleAttr, StyleIds.Widget_RTBF_MiniAudioPlayerView
) {

    lateinit var audioController: MediaSessionController

    private val viewHolder: MiniPlayerViewHolder

    private val observedLiveData = mutableListOf<LiveData<*>>()

    private var observedOwner: LifecycleOwner? = null

    init {
        inflate(context, LayoutIds.mini_audio_player_widget, this)
        viewHolder = MiniPlayerViewHolder(this)
        viewHolder.playPauseButton.setOnClickListener {
            // Any state other than Playing, including Idle, sends play.
            if (audioController.playerState.value is PlaybackState.Playing) {
                audioController.pause()
            } else {
                audioController.play()
            }
        }
        viewHolder.stopButton.setOnClickListener {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launchCoroutine {
                audioController.waitUntilReady()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner, nothing is observed until a later attach finds one.
        val owner = findViewTreeLifecycleOwner() ?: return
        observedOwner = owner
        // Each LiveData is recorded so detach can remove exactly these observers, and repeated
        // attach and detach cycles don't accumulate observers.
        audioController.also { controller ->
            controller.mediaInfoFlow
                .asLiveData().also { observedLiveData.add(it) }
                .observe(owner) { metadata ->
                    if (metadata != null) {
                        viewHolder.bind(metadata)
                    } else {
                        viewHolder.clear()
                    }
                }
            controller.playerState.asLiveData().also { observedLiveData.add(it) }
                .observe(owner, Observer { playerState ->
                    when (playerState) {
                        is PlaybackState.Paused -> viewHolder.showPlayButton()
                        is PlaybackState.Playing -> viewHolder.showPauseButton()
                        is PlaybackState.Idle -> viewHolder.hide()
                    }
                    // The content intent is read again on every state change, so the bar's click
                    // target follows the controller.
                    viewHolder.setClickIntent(audioController.contentIntent)

                })
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the observers registered for the owner captured at attach, then forgets both so
        // the next attach starts fresh.
        observedOwner?.let { owner -> observedLiveData.forEach { it.removeObservers(owner) } }
        observedLiveData.clear()
        observedOwner = null
        super.onDetachedFromWindow()
    }
}
