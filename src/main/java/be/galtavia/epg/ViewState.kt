/*
 * Models the EPG screen's UI state as a closed set of three variants that a view can render by
 * reading seven visibility flags common to all of them. Every variant redeclares all seven flags
 * as its own constructor properties with its own defaults and passes them up to the base, so a
 * renderer can read the flags without knowing the variant. InitialisationState holds a date and
 * channel selection that may still be missing. IdleState holds a finished selection plus the
 * programme items and filters. ErrorState carries nothing but flags.
 */
package be.galtavia.epg

import be.galtavia.usecases.epg.entities.EpgItem
import app.channels.ChannelModel
import app.channels.FilterDateModel
import app.channels.ScheduleWindow
import app.channels.TrackType
import app.filter.FilterDefaults

/**
 * Because the class is sealed, a `when` over ViewState is exhaustive across the three nested
 * variants. The flags are open so each data class can override them as constructor properties,
 * which brings them into that variant's generated equals and copy.
 */
sealed class ViewState(
    open val showDateFilter: Boolean,
    open val showChannelFilter: Boolean,
    open val showFilter: Boolean,
    open val showShows: Boolean,
    open val showShowsProgress: Boolean,
    open val showNoShowsMessage: Boolean,
    open val showGenericError: Boolean,
) {
    /**
     * With no arguments, every flag is false, both lists are empty and both current selections are
     * null, so nothing is shown. Values can then be filled in step by step through copy.
     */
    data class InitialisationState (
        val dates: List<FilterDateModel> = emptyList(),
        val currentDate: FilterDateModel? = null,
        override val showDateFilter: Boolean = false,

        val channels: List<ChannelModel> = emptyList(),
        val currentChannel : ChannelModel? = null,
        override val showChannelFilter: Boolean = false,

        override val showFilter: Boolean = false,

        override val showShows: Boolean = false,
        override val showShowsProgress: Boolean = false,
        override val showNoShowsMessage: Boolean = false,

        override val showGenericError: Boolean = false,
    ) : ViewState(
        showDateFilter = showDateFilter,
        showChannelFilter = showChannelFilter,
        showFilter = showFilter,
        showShows = showShows,
        showShowsProgress = showShowsProgress,
        showNoShowsMessage = showNoShowsMessage,
        showGenericError = showGenericError,
    )

    /**
     * Unlike InitialisationState, the current date and channel are non-null here, so this state needs
     * both already chosen. Both filters show by default. The time and category filters start from
     * FilterDefaults, and the shows list starts empty.
     */
    data class IdleState (
        val dates: List<FilterDateModel>,
        val currentDate: FilterDateModel,
        override val showDateFilter: Boolean = true,

        val channels: List<ChannelModel>,
        val currentChannel : ChannelModel,
        override val showChannelFilter:Boolean = true,

        override val showFilter: Boolean = false,
        override val showShows: Boolean = false,
        override val showShowsProgress: Boolean = false,
        override val showNoShowsMessage: Boolean = false,

        val epgItems: List<EpgItem> = emptyList(),

        override val showGenericError: Boolean = false,

        val currentTimeFilter: ScheduleWindow = FilterDefaults.defaultTimeFilter,
        val currentFilterShowTypeFilter: TrackType = FilterDefaults.defaultCategory,
        ) : ViewState(
        showDateFilter = showDateFilter,
        showChannelFilter = showChannelFilter,
        showFilter = showFilter,
        showShows = showShows,
        showShowsProgress = showShowsProgress,
        showNoShowsMessage = showNoShowsMessage,
        showGenericError = showGenericError,
    )

    /**
     * Only showGenericError defaults to true here. The variant has no data fields, so switching to
     * it drops any dates, channels or items held by an earlier state.
     */
    data class ErrorState (
        override val showDateFilter: Boolean = false,
        override val showChannelFilter: Boolean = false,
        override val showFilter: Boolean = false,
        override val showShows: Boolean = false,
        override val showShowsProgress: Boolean = false,
        override val showNoShowsMessage: Boolean = false,
        override val showGenericError: Boolean = true,
    ) : ViewState(
        showDateFilter = showDateFilter,
        showChannelFilter = showChannelFilter,
        showFilter = showFilter,
        showShows = showShows,
        showShowsProgress = showShowsProgress,
        showNoShowsMessage = showNoShowsMessage,
        showGenericError = showGenericError,
    )
}
