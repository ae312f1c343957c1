package app.player

import android.app.PendingIntent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di2.DrawableResources
import app.di2.ViewIds

/**
 * Looks up the bar's child views once. It also owns the visibility transition and image binding.
 */
internal class MiniPlayerViewHolder(private val rootView: View) {
    private val illustrationView: ImageView = rootView
        .findViewById(ViewIds.illustration)
    private val titleView: TextView = rootView
        .findViewById(ViewIds.title)
    private val subtitleView: TextView = rootView
        .findViewById(ViewIds.subtitle)
    val playPauseButton: ImageView = rootView
        .findViewById(ViewIds.play_pause_button)
    val stopButton: ImageView = rootView
        .findViewById(ViewIds.stop_button)

    private val transition: n6.n_2 = n6.m_2(Gravity.BOTTOM)
        .Y(300)
        .a0(l5.b_2())

    /**
     * The artwork loads asynchronously into the image view, while the texts are set immediately.
     */
    fun bind(metadata: MediaInfo) {
        val context = illustrationView.context
        val imageLoader = aj.a_2.a(context)
        val request = lj.h_2.a_2(context)
            .e(metadata.artworkUrl)
            .u(illustrationView)
            .x(OpaqueIllustrationTransformation)
            .b()
        imageLoader.a(request)
        titleView.text = metadata.title
        subtitleView.text = metadata.subtitle
    }

    fun clear() {
        qj.k_2.a(illustrationView)
        illustrationView.setImageDrawable(null)
        titleView.text = null
        subtitleView.text = null
    }

    /**
     * A null intent removes the click handler from the root.
     */
    fun setClickIntent(pendingIntent: PendingIntent?) {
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

    /**
     * Animating only on a real change keeps repeated state emissions from restarting the
     * transition. The root must be a ViewGroup.
     */
    private fun setVisibility(visibility: Int) {
        if (rootView.visibility != visibility) {
            n6.p_2.a(rootView as ViewGroup, transition)
            (rootView as ViewGroup).visibility = visibility
        }
    }
}
