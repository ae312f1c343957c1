/*
 * Drives the election notification settings screen, keeping its state in a Compose mutable state
 * and sending one-shot screen events through a buffered channel. From init it collects the
 * observed election config and copies each emission into the state. Zip code selection handlers
 * replace the config's zip code list and switch the finish button on or off depending on whether
 * any zip codes remain. Saving writes the current config through the set use case, then sends
 * Dismiss, while close and dismiss clicks send Dismiss right away.
 */
package app.election3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.usecases.models.ZipCodeUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notifications2.ObserveElectionConfig
import notifications2.SetElectionConfig

class ElectionNotificationViewModel(
    val getElectionConfigUseCase: ObserveElectionConfig,
    val setElectionConfigUseCase: SetElectionConfig,
) : ViewModel() {
    sealed class ViewEvent {
        data object Dismiss : ViewEvent()
        data class Search(val zipCodes : List<ZipCodeUiModel>) : ViewEvent()
    }

    /**
     * Buffered, so events sent from launched coroutines wait in the buffer until the screen
     * collects them; receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<ViewEvent>(Channel.BUFFERED)
    private val eventsFlow = events.receiveAsFlow()
    fun getEventsFlow(): Flow<ViewEvent> = eventsFlow

    private val uiState = mutableStateOf(ElectionNotificationScreenUiState())

    init {
        viewModelScope.launch {
            getElectionConfigUseCase.observe()
                .onEach {
                    // Each emission replaces only configUiModel and leaves isFinishEnabled as it
                    // was.
                    setUiState(getUiState().copy(
                        configUiModel = it
                    ))
                }.launchIn(this)
        }
    }
    fun getUiState(): ElectionNotificationScreenUiState {
        return uiState.value
    }

    fun onCloseButtonClick() {
        closeScreen()
    }

    fun onSaveButtonClick() {
        saveAndCloseScreen()
    }

    fun onDismissClick() {
        closeScreen()
    }

    fun onSearchClick() {
        viewModelScope.launch {
            // Does nothing if clicked before the first config has been emitted.
            val config = getUiState().configUiModel ?: return@launch
            events.send(ViewEvent.Search(config.zipCodes))
        }
    }

    /*
   Triggered when we've selected a zip code from the list
    */
    fun onZipCodeSelected(zipCode: ZipCodeUiModel) {
        // Remove the zip code in parameter from the list
        // Todo check if we can remove many zipcodes
        val newZipCodesList = getUiState().configUiModel!!.zipCodes.minus(zipCode)
        // Requires that a config has already been emitted, because both reads use !! on
        // configUiModel; minus removes only the first element equal to zipCode.
        val newUiConfig = getUiState().configUiModel!!.copy(
            zipCodes = newZipCodesList,
        )

        // For example, removing the last of one zip code leaves an empty list, so the finish
        // button is disabled.
        val newButtonState = newZipCodesList.isNotEmpty()
        setUiState(
            getUiState().copy(
                configUiModel = newUiConfig,
                isFinishEnabled = newButtonState
            )
        )

    }

    fun onZipCodesSelected(zipCodes: List<ZipCodeUiModel>) {
        val uiModel = getUiState().configUiModel!!.copy(
            zipCodes = zipCodes
        )
        // Uses the same rule as single removal: an empty selection disables finishing.
        val isFinishEnabled = zipCodes.isNotEmpty()
        setUiState(
            getUiState().copy(
                configUiModel = uiModel,
                isFinishEnabled = isFinishEnabled
            )
        )
    }

    fun saveAndCloseScreen() {
        viewModelScope.launch {
            // Dismiss is sent only after setElectionConfig returns; if it throws, the coroutine
            // ends and the screen stays open.
            setElectionConfigUseCase.setElectionConfig(getUiState().configUiModel!!)
            events.send(ViewEvent.Dismiss)
        }
    }

    fun setUiState(newUiState: ElectionNotificationScreenUiState) {
        uiState.value = newUiState
    }

    private fun closeScreen() {
        viewModelScope.launch {
            events.send(ViewEvent.Dismiss)
        }
    }
}
