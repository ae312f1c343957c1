/*
 * Holds the settings screen state as one Compose-observable value and turns user choices into
 * saved preferences. On creation, a single coroutine reads the election-notification flag once,
 * then starts collecting the global-enabled flag, the theme style and the channel list, and each
 * emission copies the current state with only its own fields changed. Elections channels are split
 * out of the channel list into their own field. The toggle methods log an analytics event and then
 * launch the matching write, without assigning uiState themselves.
 */
package settings.ui

import analytics.LogEvent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elections.NotificationSubscription
import app.layout2.ThemeMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notifications2.IsElectionNotificationsEnabled
import notifications2.ObserveNotificationChannels
import notifications2.ObserveNotificationsEnabled
import notifications2.SetNotificationChannel
import notifications2.SetNotificationsEnabled
import userpreferences.ThemeStyleSaver
import userpreferences.ThemeStyleSource

class SettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val isElectionNotificationsEnabledUseCase: IsElectionNotificationsEnabled,
    private val areAllNotificationsEnabledUseCase: ObserveNotificationsEnabled,
    private val getNotificationsChannelsUseCase: ObserveNotificationChannels,
    private val enableSingleNotificationUseCase: SetNotificationChannel,
    private val enableAllNotificationsUseCase: SetNotificationsEnabled,
    private val getUserPreferencesThemeStyleUseCase: ThemeStyleSource,
    private val setUserPreferencesThemeStyleUseCase: ThemeStyleSaver,
    private val logEventUseCase: LogEvent,
) : ViewModel() {
    /**
     * Only this class replaces the state, and Compose readers recompose on each reassignment.
     */
    var uiState by mutableStateOf(SettingsScreenUiState())
        private set
    private val selectedSection = savedStateHandle.get<String>(EXTRA_SECTION_ID)
        .let {
            // A missing extra falls back to the name NO_SECTION; valueOf throws
            // IllegalArgumentException for any string that is not an exact constant name of
            // SettingsSection.
            SettingsSection.valueOf(it ?: NO_SECTION)
        }

    init {
        viewModelScope.launch {
            // This is read once, before any collection starts, so later copies keep this value.
            uiState = uiState.copy(
                isElectionNotificationsEnabled = isElectionNotificationsEnabledUseCase.isEnabled()
            )

            // launchIn starts a child of this coroutine, so collection goes on until
            // viewModelScope is cancelled.
            areAllNotificationsEnabledUseCase.observe()
                .onEach { areAllNotificationsEnabled ->
                    uiState = uiState.copy(
                        areAllNotificationsEnabled = areAllNotificationsEnabled
                    )
                }
                .launchIn(this)

            getUserPreferencesThemeStyleUseCase.observeThemeStyle()
                .onEach { themeStyle ->
                    uiState = uiState.copy(selectedThemeType = themeStyle)
                }
                .launchIn(this)

            getNotificationsChannelsUseCase.observe()
                .onEach { channels ->
                    uiState = uiState.copy(
                        channels = channels.withoutBlockedChannels(),
                        electionChannel = channels.findBlockedChannel()
                    )
                }
                .launchIn(this)

            // launchIn returns without waiting for emissions, so this runs right after the three
            // collectors are started.
            uiState = uiState.copy(
                section = selectedSection
            )
        }
    }

    fun onThemeTypeClick(themeType: ThemeMode) {
        viewModelScope.launch {
            setUserPreferencesThemeStyleUseCase.saveThemeStyle(themeType)
        }
    }

    fun setPushEnabledForAllNotifications(enabled: Boolean) {
        // The event is logged before the write is launched, so it is recorded even if the write
        // later fails.
        logEventUseCase.invoke(EVENT_NOTIFICATIONS_TOGGLE) {
            this["screen_name"] = "mon-compte/preferences"
            this["enabled"] = enabled
        }
        viewModelScope.launch {
            enableAllNotificationsUseCase.setEnabled(enabled)
        }
    }

    fun setPushEnabledForChannel(
        channel: NotificationSubscription,
        channelName: String,
        enabled: Boolean,
    ) {
        logEventUseCase.invoke(EVENT_NOTIFICATIONS_CHANNEL_TOGGLE) {
            this["screen_name"] = "mon-compte/preferences"
            // channelName is the label passed in by the caller, while slug comes from the channel
            // itself.
            this["channel_name"] = channelName
            this["channel_id"] = channel.slug
            this["enabled"] = enabled
        }
        viewModelScope.launch {
            enableSingleNotificationUseCase.setChannel(
                channel,
                enabled
            )
        }
    }

    companion object {
        private const val EXTRA_SECTION_ID = "settings_section_id"
        private const val NO_SECTION = "NO_SECTION"
        private const val EVENT_NOTIFICATIONS_TOGGLE = "notifications_toggle"
        private const val EVENT_NOTIFICATIONS_CHANNEL_TOGGLE = "notifications_channel_toggle"
    }
}

/**
 * Returns the first Elections entry, or null if the list has none.
 */
private fun List<NotificationSubscription>.findBlockedChannel(): NotificationSubscription? =
    find { it is NotificationSubscription.Elections }

/**
 * Removes every Elections entry, even duplicates, whereas findBlockedChannel keeps only the first.
 */
private fun List<NotificationSubscription>.withoutBlockedChannels(): List<NotificationSubscription> =
    filterNot { it is NotificationSubscription.Elections }
