/*
 * Keeps the state for searching and selecting up to five zip codes as Compose state, read through
 * getState. The starting selection comes from the "data" saved-state entry. Typed text triggers a
 * debounced lookup through the search use case, and chosen results go into a set. Search is turned
 * off once the set is full. Back navigation sends a Save event over a buffered channel, and the
 * activity collects it to return the selection.
 */
package be.galtavia.features.zipcode.notifications

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.usecases.models.ZipCodeUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import galbezo.SearchZipCodeUseCase
import zipcode.common.ZipCodeSearchScreenUiState

class ZipCodeNotificationsSearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchZipCodeUseCase: SearchZipCodeUseCase
) : ViewModel() {

    private var searchJob: Job? = null

    /**
     * The buffer holds a Save sent while no one is collecting, and receiveAsFlow hands each event
     * to a single collector.
     */
    private val eventChannel = Channel<Event>(capacity = Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private val state = mutableStateOf(ZipCodeSearchScreenUiState())

    fun getState() = state.value

    private fun updateState(newState: ZipCodeSearchScreenUiState) {
        state.value = newState
    }

    init {
        val navArgs = savedStateHandle.get<ArrayList<ZipCodeUiModel>>("data")
        updateState(
            getState().copy(
                selectedZipCodes = navArgs?.toSet() ?: emptySet()
            )
        )
    }

    fun onBackClick() {
        val event = Event.Save(getState().selectedZipCodes.toList())
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun clearSearch() {
        searchJob?.cancel()
        updateState(
            getState().copy(
                currentSearch = "",
                searchResults = emptyList(),
                isNoResultAvailable = false
            )
        )
    }

    fun onSearch(text: String) {
        updateState(
            getState().copy(
                currentSearch = text,
                isNoResultAvailable = false
            )
        )
        searchJob?.cancel()
        // Text shorter than two characters stops here after the cancel above, so no lookup runs
        // and earlier results stay in state.
        if (text.length < 2) return
        searchJob = viewModelScope.launch {
            // Debounce typing before querying
            delay(500)
            // This runs only if no later onSearch or clearSearch cancelled the job during the
            // delay, so typing "10" and then "100" quickly queries only "100".
            val result = searchZipCodeUseCase(text, exact = true)
            updateState(
                getState().copy(
                    searchResults = result,
                    isNoResultAvailable = result.isEmpty()
                )
            )
        }
    }

    fun addZipCode(result: ZipCodeUiModel) {
        if (getState().selectedZipCodes.size < MAX_SELECTION) {
            updateState(getState().copy(selectedZipCodes = getState().selectedZipCodes + result))
        }
        // With four selected, adding a fifth passes the check above, and this check then turns
        // search off and clears the results. Adding a duplicate leaves the set the same size.
        if (getState().selectedZipCodes.size >= MAX_SELECTION) {
            updateState(
                getState().copy(
                    isSearchEnabled = false,
                    currentSearch = "",
                    searchResults = emptyList()
                )
            )
        }
    }

    fun removeZipCode(zipCode: ZipCodeUiModel) {
        updateState(
            getState().copy(
                selectedZipCodes = getState().selectedZipCodes - zipCode,
                isSearchEnabled = true
            )
        )
    }

    sealed class Event {
        data class Save(val selectedZipCodes: List<ZipCodeUiModel>) : Event()
    }

    companion object {
        private const val MAX_SELECTION = 5
    }
}
