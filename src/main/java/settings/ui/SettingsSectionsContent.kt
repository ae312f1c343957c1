/*
 * Lays out the settings screen as one vertically scrolling column holding a title, general
 * settings and notification settings. Values come from the state object. The constructor callbacks
 * go straight to the child composables. The scroll modifier from modifierForScrollToSection is
 * offered through conditional to each child, gated by whether uiState.section names that child's
 * section.
 */
package settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elections.NotificationSubscription
import app.layout2.ThemeMode
import ui.modifiers.conditional

private class SettingsSectionsContent(
    private val uiState: SettingsScreenUiState,
    private val onThemeSelected: (ThemeMode) -> Unit,
    private val onGeneralClick: () -> Unit,
    private val onAllNotificationsChanged: (Boolean) -> Unit,
    private val onChannelChanged: (NotificationSubscription, String, Boolean) -> Unit,
    private val onOpenNotificationSettings: () -> Unit,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    fun renderSections(paddingValues: PaddingValues) {
        // The scroll position is remembered across recompositions. The same state object drives
        // both the column's scrolling and the scroll modifier, so both act on one position.
        val scrollState = rememberScrollState()
        val scrollModifier = modifierForScrollToSection(paddingValues, scrollState)
        // These flags pick which child is offered scrollModifier. Each one compares the single
        // section value in uiState.
        val isAppearanceSection = uiState.section == SettingsSection.APPEARANCE_SECTION
        val isNotificationSection = uiState.section == SettingsSection.NOTIFICATION_SECTION
        // Order matters here. The given paddingValues sit outside the scrolling area, while the
        // inner 16 dp padding scrolls with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Title()
            GeneralSettings(
                modifier = Modifier.conditional(isAppearanceSection) { scrollModifier },
                selectedThemeType = uiState.selectedThemeType,
                onThemeTypeClick = onThemeSelected,
                onCookieClick = onGeneralClick
            )
            // flagState.value is read during composition, so a change to the flag recomposes this
            // section with the new value.
            NotificationSettings(
                modifier = Modifier.conditional(isNotificationSection) { scrollModifier },
                sectionEnable = uiState.isElectionNotificationsEnabled,
                electionNotifications = uiState.electionChannel,
                individualNotifications = uiState.channels,
                realNotifications = flagState.value,
                electionEnabled = uiState.areAllNotificationsEnabled,
                onAllNotificationsChecked = onAllNotificationsChanged,
                onEnableElectionNotificationsClick = onChannelChanged,
                onConfigureElectionNotifications = onOpenNotificationSettings
            )
        }
    }
}
