/*
 * An immutable data class that holds the settings screen's state. Its defaults are automatic
 * theme, no target section, notifications off and no channels.
 */
package settings.ui

import app.elections.NotificationSubscription
import app.layout2.ThemeMode

data class SettingsScreenUiState(
    val isElectionNotificationsEnabled: Boolean = false,
    val section: SettingsSection = SettingsSection.NO_SECTION,
    val selectedThemeType: ThemeMode = ThemeMode.Automatic,
    val areAllNotificationsEnabled: Boolean = false,
    val electionChannel: NotificationSubscription? = null,
    val channels: List<NotificationSubscription> = emptyList()
)
