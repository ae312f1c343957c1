/*
 * Shows the zip code elections search screen from a view model and turns the view model's one-off
 * events into activity actions: closing the screen or opening a URL in a separate web view
 * activity. Event collection runs only between onStart and onStop, and the job is kept so that
 * onStop can cancel it.
 */
package be.galtavia.features.zipcode.elections

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.icons.AppTheme
import app.zipcode.elections.ZipCodeElectionsBaseActivity
import app.zipcode.elections.ZipCodeElectionsSearchScreen
import be.galtavia.defaultwebview.ui.DefaultWebViewWithTopBarActivity
import be.galtavia.features.zipcode.elections.ZipCodeElectionsSearchViewModel.Event
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URL

@AndroidEntryPoint
class ZipCodeElectionsSearchActivity : ZipCodeElectionsBaseActivity() {
    /**
     * Scoped to the activity and kept across configuration changes. The composed screen and the
     * event collector share this instance.
     */
    private val viewModel by viewModels<ZipCodeElectionsSearchViewModel>()

    /**
     * Non-null only while the activity is started. Each onStart replaces it with a new collector.
     */
    private var eventsJob: Job? = null

    private fun openWebView(url: URL) {
        startActivity(DefaultWebViewWithTopBarActivity.createIntent(this, url))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                ZipCodeElectionsSearchScreen(viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reacts to the one-off events emitted by the view model.
        eventsJob = lifecycleScope.launch {
            // Dismiss closes this screen. OpenWebView starts a separate web view activity with the
            // event's URL. Collection suspends until the screen stops.
            viewModel.events.collect { event ->
                when (event) {
                    is Event.Dismiss      -> finish()
                    is Event.OpenWebView  -> openWebView(event.url)
                }
            }
        }
    }

    override fun onStop() {
        // Cancelling before super.onStop keeps finish or startActivity from running for events
        // that arrive after the screen stops. It also stops collectors from piling up over
        // repeated start and stop cycles.
        eventsJob?.cancel()
        eventsJob = null
        super.onStop()
    }
}
