/*
 * Wraps the mini player layout's views. bind starts a Coil load of the artwork into the
 * illustration view and sets the texts. clear cancels that load and blanks the views. The show and
 * hide methods swap the play/pause icon and its description, and slide the whole bar in or out
 * from the bottom. Row taps send the given PendingIntent.
 */
package app.player

import android.app.PendingIntent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di2.DrawableResources
import app.di2.ViewIds
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils

internal class MiniPlayerViewHolder(private val rootView: View) {
    /**
     * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
     * constructed.
     */
    private val illustrationView: ImageView = rootView
        .findViewById<ImageView>(ViewIds.illustration)!!
    private val titleView: TextView = rootView
        .findViewById<TextView>(ViewIds.title)!!
    private val subtitleView: TextView = rootView
        .findViewById<TextView>(ViewIds.subtitle)!!
    val playPauseButton: ImageView = rootView
        .findViewById<ImageView>(ViewIds.play_pause_button)!!
    val stopButton: ImageView = rootView
        .findViewById<ImageView>(ViewIds.stop_button)!!

    /**
     * One bottom slide of 300 ms with fast-out-slow-in easing, reused for every visibility change.
     */
    private val transition: Transition = Slide(Gravity.BOTTOM)
        .setDuration(300)
        .setInterpolator(FastOutSlowInInterpolator())

    fun bind(metadata: MediaInfo) {
        val context = illustrationView.context
        val imageLoader = Coil.imageLoader(context)
        // The request targets illustrationView, so a later request for the same view or the
        // dispose in clear supersedes it.
        val request = ImageRequest.Builder(context)
            .data(metadata.artworkUrl)
            .target(illustrationView)
            .transformations(OpaqueIllustrationTransformation.INSTANCE)
            .build()
        imageLoader.enqueue(request)
        titleView.text = metadata.title
        subtitleView.text = metadata.subtitle
    }

    fun clear() {
        // Disposing first keeps an in-flight load from putting artwork back after the image is
        // cleared.
        CoilUtils.dispose(illustrationView)
        illustrationView.setImageDrawable(null)
        titleView.text = null
        subtitleView.text = null
    }

    fun setClickIntent(pendingIntent: PendingIntent?) {
        // A null intent removes the listener, so a tap then does nothing.
        rootView.setOnClickListener(
            if (pendingIntent != null) View.OnClickListener { sendIntent(pendingIntent, it) }
            else null
        )
    }

    private fun sendIntent(pendingIntent: PendingIntent, rootView: View) {
        pendingIntent.send()
    }

    fun showPlayButton() {
        playPauseButton.setImageResource(DrawableResources.ic_round_play_circle_20)
        // The description follows the icon, so accessibility services announce the action the
        // button will perform.
        playPauseButton.contentDescription = playPauseButton.context
            .getString(StringIds.audio_action_play)
        setVisibility(View.VISIBLE)
    }

    fun showPauseButton() {
        playPauseButton.setImageResource(DrawableResources.ic_round_pause_circle_20)
        playPauseButton.contentDescription = playPauseButton.context
            .getString(StringIds.audio_action_pause)
        setVisibility(View.VISIBLE)
    }

    fun hide() {
        setVisibility(View.GONE)
    }

    private fun setVisibility(visibility: Int) {
        // A transition starts only on a real change, so repeated states don't restart the slide;
        // for example, going from Paused to Playing stays VISIBLE and only swaps the icon.
        if (rootView.visibility != visibility) {
            TransitionManager.beginDelayedTransition(rootView as ViewGroup, transition)
            (rootView as ViewGroup).visibility = visibility
        }
    }
}
