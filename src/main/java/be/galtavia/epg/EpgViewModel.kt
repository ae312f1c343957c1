/*
 * Drives an electronic programme guide screen as a state machine over ViewState, published through
 * a StateFlow, alongside metadata loaded into a separate flow. Construction fetches metadata and
 * runs refresh. Refresh resets to InitialisationState, then in one coroutine loads date filters,
 * fetches channel filters (reaching IdleState or ErrorState) and loads shows. Most actions first
 * check the current state type and silently return on a mismatch, so call order matters: date
 * filters must be set before channel filters turn them into an IdleState. Each new show load
 * cancels the previous one.
 */
package be.galtavia.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import be.galtavia.epg.ViewState.ErrorState
import be.galtavia.epg.ViewState.IdleState
import be.galtavia.epg.ViewState.InitialisationState
import be.galtavia.usecases.epg.entities.EpgItem
import app.channels.ChannelModel
import app.channels.FilterDateModel
import app.channels.GetChannelFilterResult
import app.channels.ScheduleWindow
import app.channels.TrackType
import app.filter.DayFilterFactory
import app.filter.GetChannelFilterUseCase
import app.filter.GetTvShowsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.metadata.Metadata
import app.resources2.Result
import ui.gesture.NoOpHelper.doNothing
import timber.log.Timber

class EpgViewModel(
    private val getDateFilterUseCase: DayFilterFactory,
    private val getChannelFilterUseCase: GetChannelFilterUseCase,
    private val getShowUseCase: GetTvShowsUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow<ViewState>(InitialisationState())
    val state: StateFlow<ViewState> = _state

    private val _metadata = MutableStateFlow<Metadata?>(null)
    val metadata: StateFlow<Metadata?> = _metadata

    /**
     * Holds the latest show-loading coroutine so refreshShows can cancel a stale load before
     * starting another.
     */
    private var refreshJob: Job? = null

    init {
        fetchMetadata()
        refresh()
    }

    fun loadDateFilters() {
        // Acts only during initialisation; in any other state the call does nothing.
        val state = _state.value as? InitialisationState
            ?: return

        val filters = getDateFilterUseCase.buildFilters()

        // Index 10 becomes the default date, so buildFilters must return at least eleven entries
        // or this throws.
        _state.value = state.copy(
            dates = filters,
            currentDate = filters[10],
            showDateFilter = true
        )
    }

    fun fetchMetadata(): Job = viewModelScope.launch {
        val metadataResult = getShowUseCase.getMetadata()

        // A failed metadata request just leaves null, with no change to the screen state.
        _metadata.value = when (metadataResult) {
            is Result.Success -> metadataResult.success
            is Result.Failure -> null
        }
    }

    private fun refresh() {
        _state.value = InitialisationState()

        // The steps run one after another, and each guards on state type. On a channel failure the
        // state becomes ErrorState, so refreshShows returns without loading.
        viewModelScope.launch {
            loadDateFilters()
            fetchChannelFilters()
            refreshShows()
        }
    }




    fun applyFilters() {
        val state = _state.value as? IdleState
            ?: return

        // Filters shows with the current time and show-type filters through getShows instead of a
        // new request. Progress and error flags are left unchanged.
        val filteredShows = getShowUseCase.getShows(
            state.currentTimeFilter,
            state.currentFilterShowTypeFilter,
        )

        _state.value = state.copy(
            epgItems = filteredShows,
            showShows = filteredShows.isNotEmpty(),
            showNoShowsMessage = filteredShows.isEmpty()
        )

    }



    suspend fun fetchChannelFilters() {
        val state = _state.value as? InitialisationState
            ?: return

        val result = getChannelFilterUseCase()

        // Success moves to IdleState; failure moves to ErrorState.
        if (result is Result.Success) {
            onChannelFiltersLoaded(state, result.success)
        } else if (result is Result.Failure) {
            showChannelsError()
        }
    }


    fun selectChannel(channel: ChannelModel) {
        val state = _state.value as? IdleState
            ?: return

        _state.value = state.copy(currentChannel = channel)

        refreshShows()
    }


    fun refreshShows() {
        val state = _state.value as? IdleState
            ?: return

        // Cancels any earlier load so a slower stale response cannot overwrite the newer one.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {



            // Copies the snapshot taken before launch: the list is cleared and the progress
            // indicator is shown while the request runs.
            _state.value = state.copy(
                epgItems = emptyList(),
                showShowsProgress = true,
                showShows = true,
                showNoShowsMessage = false,
                showGenericError = false
            )

            // The request uses the snapshot's channel, date, time window and show type.
            val showResult = getShowUseCase(
                state.currentChannel,
                state.currentDate.date,
                state.currentTimeFilter,
                state.currentFilterShowTypeFilter
            )

            if (showResult is Result.Success) {
                onShowsLoaded(showResult.success)
            } else if (showResult is Result.Failure) {
                // A failed show request ends loading with showGenericError set, leaving channels and dates
                // in place.
                showLoading()
            }
        }
    }

    fun selectDate(date: FilterDateModel) {
        val state = _state.value as? IdleState ?: return

        // Picking today sets the window to Now; any other day resets it to AllDay, so an earlier
        // chosen window is not kept.
        _state.value = state.copy(
            currentDate = date,
            currentTimeFilter = if (date.isToday) ScheduleWindow.Now
            else ScheduleWindow.AllDay

        )

        refreshShows()
    }



    // region channel filters

    fun showChannelsError() {
        Timber.e("Somethings went wrong while fetching channels")
        // Drops channels and dates entirely; retry from this state runs a full refresh.
        _state.value = ErrorState()
    }

    fun onChannelFiltersLoaded(state: InitialisationState, result: GetChannelFilterResult) {
        // currentDate!! relies on loadDateFilters having already filled the initialisation state.
        _state.value = IdleState(
            dates = state.dates,
            currentDate = state.currentDate!!,
            channels = result.channelList,
            currentChannel = result.currentChannel

        )
    }
    // end region



    // region shows

    fun showLoading() {
        val state = _state.value as? IdleState
            ?: return

        // Sets showGenericError and hides the filter, the show list and the progress indicator.
        _state.value = state.copy(
            showFilter = false,
            showShows = false,
            showShowsProgress = false,
            showNoShowsMessage = false,
            showGenericError = true
        )
    }

    fun onShowsLoaded(result: List<EpgItem>) {
        val state = _state.value as? IdleState
            ?: return

        // An empty result hides the list and shows the no-shows message; a non-empty one does the
        // reverse.
        _state.value = state.copy(
            showFilter = true,
            epgItems = result,
            showShowsProgress = false,
            showShows = result.isNotEmpty(),
            showNoShowsMessage = result.isEmpty(),
            showGenericError = false
        )

    }

    // end region

    fun retry() {
        // Retry depends on state: nothing during initialisation, reload shows when idle, full
        // refresh after a channel error.
        when (_state.value) {

            is InitialisationState -> {
                doNothing()
            }

            is IdleState -> {
                refreshShows()
            }

            is ErrorState -> {
                refresh()
            }
        }
    }

    fun selectTimeFilter(timeFilter: ScheduleWindow) {
        val state = _state.value as? IdleState ?: return
        // A time window change filters locally through applyFilters instead of a new request.
        _state.value = state.copy(currentTimeFilter = timeFilter)

        applyFilters()
    }

    fun selectShowTypeFilter(showTypeFilter: TrackType) {
        val state = _state.value as? IdleState ?: return
        // A show-type change also filters locally through applyFilters.
        _state.value = state.copy(currentFilterShowTypeFilter = showTypeFilter)

        applyFilters()
    }


}
