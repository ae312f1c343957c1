/*
 * Drives the election live-updates screen by holding a Compose state snapshot that each update
 * replaces with a modified copy. Construction starts observing the theme preference. Data loading
 * starts only when pullToRefresh or retry runs, and then repeats on the interval each response
 * gives until the job is cancelled. Clicked URLs pass through the consent use case and stay in
 * state until clearClickedUrl is called. pauseTracking stops the refresh loop.
 */
package election.liveupdate

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.election2.ConsentUrlUseCase
import app.election2.GetElectionLiveUpdatesUseCase
import app.metadata.Metadata
import app.search.LiveResultElection
import userpreferences.ThemeStyleSource
import tracking.PauseTrackingUseCase
import app.tracking.TrackScreenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ElectionLiveUpdatesViewModel(
    private val getElectionLiveUpdatesUseCase: GetElectionLiveUpdatesUseCase,
    private val getUserPreferencesThemeStyleUseCase: ThemeStyleSource,
    private val consentUrlUseCase: ConsentUrlUseCase,
    private val trackScreenUseCase: TrackScreenUseCase,
    private val pauseTrackingUseCase: PauseTrackingUseCase
) : ViewModel() {
    /**
     * Backed by Compose mutableStateOf, so composables reading uiState recompose after each
     * assignment.
     */
    private val _uiState = mutableStateOf(ElectionLiveUpdatesScreenUiState())
    val uiState: ElectionLiveUpdatesScreenUiState
        get() = _uiState.value
    /**
     * Keeps one refresh loop running at a time, because refresh cancels the previous job before it
     * stores the new one.
     */
    private var refreshJob: Job? = null

    init {
        fetchTheme()
    }

    fun fetchTheme() {
        viewModelScope.launch {

            // launchIn(this) runs the collection as a child of the launched coroutine, so it ends
            // when viewModelScope is cancelled.
            getUserPreferencesThemeStyleUseCase.observeThemeStyle()
                .onEach { theme ->
                    setUiState(uiState.copy(themeType = theme))
                }
                .launchIn(this)
        }
    }

    private fun refresh() {
        // Screen tracking fires only on the first pass of each new loop. The flag is cleared after
        // the first delay, so later polls don't track again.
        var shouldTrack = true
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Loop to fetch new data every refreshIntervalMs until some of the following
            // conditions are met:
            // 1. The viewmodel is cleared and the viewModelScope is cancelled
            // 2. A pull-to-refresh is triggered and a new refreshJob is started, cancelling this one
            while (isActive) {
                updateLoading(true)
                val response = getElectionLiveUpdatesUseCase()
                trackScreen(metadata = response.metadata, shouldTrack = shouldTrack)
                updateData(data = response.data)
                updateLoading(false)
                // The response sets the polling interval, and cancelling the job while it waits
                // here ends the loop.
                delay(response.refreshIntervalInMillis)
                shouldTrack = false
            }
        }
    }

    fun onItemClick(url: String?) {
        if (url != null) {
            viewModelScope.launch {
                val deeplink = Uri.parse(url)
                val parsedUrl = consentUrlUseCase(uri = deeplink)
                setUiState(uiState.copy(clickedUrl = parsedUrl))
            }
        }
    }

    fun clearClickedUrl() {
        setUiState(uiState.copy(clickedUrl = null))
    }

    fun pauseTracking() {
        pauseTrackingUseCase()
        refreshJob?.cancel()
    }

    fun pullToRefresh() {
        refresh()
    }

    fun retry() {
        refresh()
    }

    private fun trackScreen(metadata: Metadata?, shouldTrack: Boolean) {
        if (shouldTrack) {
            trackScreenUseCase(screenMetadata = metadata)
        }
    }

    private fun updateData(data: LiveResultElection?) {
        setUiState(uiState.copy(firstLoad = false, data = data))
    }

    private fun updateLoading(isLoading: Boolean) {
        setUiState(uiState.copy(loading = isLoading))
    }

    private fun setUiState(value: ElectionLiveUpdatesScreenUiState) {
        _uiState.value = value
    }
}
