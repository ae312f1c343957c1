/*
 * Hosts the audio player screen for a radio channel passed in the launch intent. onCreate sets up
 * the toolbar, then branches on the channel extra. With no extra, it shows the player fragment at
 * once. With a channel, it starts a session through the injected factory and observes isPlaying. A
 * true value hides the progress indicator and adds the fragment, while a false value finishes the
 * activity. createIntent stores the channel under the same key that onCreate and
 * supportShouldUpRecreateTask read.
 */
package be.galtavia.radio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import be.galtavia.audioplayer.AudioPlayerFragment
import com.google.android.material.progressindicator.BaseProgressIndicator
import javax.inject.Inject
import kotlinx.coroutines.launch
import radio.AudioPlayerFactory
import radio.BaseActivity
import app.di2.LayoutIds
import app.di2.ViewIds

class RadioPlayerActivity : BaseActivity(LayoutIds.audio_player_activity) {

    @Inject
    lateinit var audioPlayerFactory: AudioPlayerFactory

    companion object {
        private const val KEY_CHANNEL = "channel"

        fun createIntent(context: Context, channel: SimpleChannel): Intent =
            Intent(context, RadioPlayerActivity::class.java).putExtra(KEY_CHANNEL, channel)
    }

    private fun showAudioPlayer() {
        supportFragmentManager.run {
            // Adding the fragment only when the container is empty prevents duplicates after
            // recreation, or when isPlaying reports true more than once.
            if (findFragmentById(ViewIds.content) == null)
                beginTransaction().add(ViewIds.content, AudioPlayerFragment.newInstance()).commit()
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar)!!
            .setNavigationOnClickListener { finish() }
    }


    /**
     * Navigating up rebuilds the task only when this screen was opened without a channel extra.
     */
    override fun supportShouldUpRecreateTask(intent: Intent): Boolean {
        // Looks at the intent that started this activity, not the up target
        return !this.intent.hasExtra(KEY_CHANNEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressIndicator = findViewById<BaseProgressIndicator<*>>(ViewIds.progress)!!

        setupToolbar()

        val channel = intent.getParcelableExtra<SimpleChannel>(KEY_CHANNEL)

        if (channel == null) {
            progressIndicator.hide()
            showAudioPlayer()
        } else {
            progressIndicator.show()

            // The session start runs in lifecycleScope, so it stops with the activity; the
            // observer below is registered without waiting for it.
            lifecycleScope.launch { audioPlayerFactory.startSession(channel) }

            // Every false value closes the screen; repeated true values are harmless because
            // showAudioPlayer checks for an existing fragment.
            audioPlayerFactory.isPlaying.observe(this) { playing ->
                if (playing) {
                    progressIndicator.hide()
                    showAudioPlayer()
                } else finish()
            }
        }
    }

}
