/*
 * Backs a zip-code search screen for elections: typed text is searched after a half-second pause,
 * and the results and saved history go into one Compose state object. Choosing a result records it
 * in history, then emits an event to open a web page for that city and zip code. History comes
 * from a flow collected for the ViewModel's lifetime. One-off events such as dismissal pass
 * through a buffered channel exposed as a flow.
 */
package be.galtavia.features.zipcode.elections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.usecases.models.ZipCodeUiModel
import java.net.URL
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import galbezo.AddZipCodeToHistoryUseCase
import galbezo.GetZipCodeHistoryUseCase
import galbezo.SearchZipCodeUseCase
import zipcode.common.ZipCodeSearchScreenUiState

class ZipCodeElectionsSearchViewModel(private val searchZipCodeUseCase: SearchZipCodeUseCase,
                                      private val getZipCodeHistoryUseCase: GetZipCodeHistoryUseCase,
                                      private val addZipCodeToHistoryUseCase: AddZipCodeToHistoryUseCase) : ViewModel() {

    companion object

    private val _uiState: MutableState<ZipCodeSearchScreenUiState> = mutableStateOf(ZipCodeSearchScreenUiState())
    /**
     * Holds the running search so a newer query or a clear can cancel it before it overwrites the
     * results.
     */
    private var searchJob: Job? = null

    /**
     * With receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    val uiState: ZipCodeSearchScreenUiState get() = _uiState.value

    init {
        viewModelScope.launch {
            getZipCodeHistoryUseCase.getHistory().collect(SearchResultsCollector())
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            eventChannel.send(Event.Dismiss)
        }
    }

    fun onClearSearch() {
        searchJob?.cancel()
        updateState(uiState.copy(currentSearch = "",
                searchResults = emptyList(),
                isNoResultAvailable = false))
    }

    fun onSearch(text: String) {

        updateState(uiState.copy(isNoResultAvailable = false, currentSearch = text))

        // if the previous search hasn't yet finished, cancel and restart
        searchJob?.cancel()

        // Text of 0 or 1 characters stops here, so earlier results stay in the state. For example,
        // "1" searches nothing, while "10" starts a search.
        if (text.length < 2) {
            // no search
            return
        }

        // Each keystroke within 500 ms cancels this job during the delay, so only the last text is
        // searched.
        searchJob = viewModelScope.launch {

            // emulate debounce
            delay(500)

            val searchResults = searchZipCodeUseCase(text, exact = true)
            updateState(uiState.copy(isNoResultAvailable = searchResults.isEmpty(),
                    searchResults = searchResults))
        }
    }

    fun onSearchResultClick(result: ZipCodeUiModel) {
        // For example, city "X" with zip code "1000" ends the path in "X-1000".
        val eventUrl = URL("https://www.broadcaster.example/webview/android/elections-2024/communales/${result.city}-${result.zipCode}")
        val event = Event.OpenWebView(eventUrl)
        viewModelScope.launch {
            // save the user choice
            addZipCodeToHistoryUseCase(result)

            // The event is sent only after the history write returns.
            eventChannel.send(event)
        }
    }

    private fun updateState(newState: ZipCodeSearchScreenUiState) {
        _uiState.value = newState
    }

    private inner class SearchResultsCollector : FlowCollector<List<ZipCodeUiModel>?> {
        /**
         * A null history is stored as an empty list.
         */
        override suspend fun emit(value: List<ZipCodeUiModel>?) {
            // new search history
            updateState(uiState.copy(searchHistory = value.orEmpty()))
        }
    }

    sealed class Event {
        data object Dismiss : Event()

        data class OpenWebView(val url: URL) : Event()
    }

}
