/*
 * Drives the radio list screen by keeping one RadioListScreenUiState in Compose state and
 * replacing it with modified copies. On creation it tracks the screen and then starts a refresh,
 * which loads live metadata and then the radio list inside viewModelScope. The bottom sheet
 * methods only toggle the selection fields of the same state object.
 */
package app.injection2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.metadata3.GetRadioLiveMetadataUseCase
import app.radio2.Radio
import app.resources2.Result
import app.tracking.TrackScreenUseCase
import be.galtavia.client.entity.media.Channel
import kotlinx.coroutines.launch
import radio3.GetRadioLiveListUseCase

class RadioListViewModel(
    private val getRadioLiveListUseCase: GetRadioLiveListUseCase,
    private val getRadioLiveMetadataUseCase: GetRadioLiveMetadataUseCase,
    private val trackScreenUseCase: TrackScreenUseCase
) : ViewModel() {

    /**
     * Each setter copies the current value, so fields a step does not touch are carried over
     * unchanged.
     */
    private val uiState = mutableStateOf(RadioListScreenUiState())

    init {
        // Runs before refresh has loaded anything, so trackScreen receives the initial null
        // metadata.
        trackScreen()
        refresh()
    }

    fun getUiState() = uiState.value

    private fun setUiState(state: RadioListScreenUiState) {
        uiState.value = state
    }


    fun showRadioBottomSheet(radio: Radio) {
        // Radios without children open no sheet. For a radio with channel A and children [B, C],
        // the sheet gets children [A, B, C].
        if (radio.children.isNotEmpty()) {
            val newRadio = radio.copy(children = listOf(radio.channel) + radio.children)
            setUiState(
                state = getUiState().copy(
                    selectedRadio = newRadio,
                    isBottomSheetVisible = true
                )
            )
        }
    }

    fun selectChannel(channel: Channel) {
        setUiState(getUiState().copy(selectedChannel = channel))
    }


    fun dismissBottomSheet() {
        // selectedChannel is left as it was when the sheet closes.
        setUiState(getUiState().copy(selectedRadio = null, isBottomSheetVisible = false))
    }


    private suspend fun fetchMetadata() {
        val metadataResult = getRadioLiveMetadataUseCase()
        // A failed metadata load clears any metadata held from an earlier refresh to null.
        val metadata = when (metadataResult) {
            is Result.Failure -> null
            is Result.Success -> metadataResult.success
        }
        setUiState(
            state = getUiState().copy(metadata = metadata)
        )
    }

    private suspend fun fetchRadioList() {
        val radioList = getRadioLiveListUseCase.getLiveChannelList()
        setUiState(
            state = getUiState().copy(radioList = radioList)
        )
    }

    fun refresh() {
        viewModelScope.launch {
            setUiState(
                state = getUiState().copy(isLoading = true)
            )
            // The two fetches run one after the other, so isLoading stays true until both have
            // written their results.
            fetchMetadata()
            fetchRadioList()
            setUiState(
                state = getUiState().copy(isLoading = false)
            )
        }
    }

    private fun trackScreen() {
        trackScreenUseCase(getUiState().metadata)
    }
}
