/*
 * Hosts the Compose zip code search screen and hands the user's chosen zip codes back to the
 * caller. While the activity is started, it collects the view model's one-shot events. A Save
 * event puts the selection into a result intent, sets RESULT_OK and finishes. Stopping cancels the
 * collector, so events sent while the activity is stopped wait in the view model's channel.
 */
package be.galtavia.features.zipcode.notifications

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import be.galtavia.features.zipcode.notifications.ZipCodeNotificationsSearchViewModel.Event
import be.galtavia.usecases.models.ZipCodeUiModel
import app.zipcode.ZipCodeBaseActivity
import app.zipcode.ZipCodeNotificationsSearchScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ZipCodeNotificationsSearchActivity : ZipCodeBaseActivity() {

    private val viewModel by viewModels<ZipCodeNotificationsSearchViewModel>()

    private var eventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ZipCodeNotificationsSearchScreen(viewModel = viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        eventsJob = lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is Event.Save -> finishWithSelection(zipCodes = event.selectedZipCodes)
                }
            }
        }
    }

    override fun onStop() {
        eventsJob?.cancel()
        eventsJob = null
        super.onStop()
    }

    private fun finishWithSelection(zipCodes: List<ZipCodeUiModel>) {
        val result = Intent().apply {
            // The view model reads its starting selection from the same "data" key, so the caller
            // gets the list back under the key it sent.
            putParcelableArrayListExtra("data", ArrayList(zipCodes))
        }
        setResult(RESULT_OK, result)
        finish()
    }
}
