/*
 * Builds the settings screen with Jetpack Compose: a general block with the theme choice and
 * cookie-policy button, and a notification block with an app-wide switch, an optional election
 * channel, per-channel switches and shortcuts to the system notification page. The stateful
 * `SettingsScreen` reads `uiState` from a Hilt view model and passes its handlers down to a
 * stateless `SettingsScreen`. That stateless overload also tracks whether system notifications are
 * enabled, rechecking on every resume. Each user action goes back up as a callback. The
 * notification section is given a modifier that scrolls the page to it once, after its position is
 * first measured.
 */
package settings.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cookie
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.icons.Divider as AppDivider
import app.icons.AppTheme
import app.icons.HorizontalSpacer
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.layout2.ThemeMode as ThemeType
import app.elections.NotificationSubscription as ChannelUiModel
import app.ui2.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun UiModeSetting(selectedThemeType: ThemeType, onThemeTypeClick: (ThemeType) -> Unit) {
    // Title, description and segmented row are stacked 4dp apart; the row holds one segment per
    // `ThemeType` entry, in declaration order.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(id = R.string.user_settings_dark_mode_title), style = MaterialTheme.typography.titleSmall)
        Text(text = stringResource(id = R.string.user_settings_dark_mode_description))

        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            ThemeType.entries.forEachIndexed { index, themeType ->
                val text = stringResource(id = themeType.getThemeModeText())
                // Each segment is marked selected when its theme equals `selectedThemeType`, so
                // exactly one is highlighted. Tapping a segment only reports its theme; the
                // highlight moves when the caller passes a new value.
                SegmentedButton(
                    selected = themeType == selectedThemeType,
                    onClick = { onThemeTypeClick(themeType) },
                    shape = SegmentedButtonDefaults.itemShape(index, ThemeType.entries.size),
                    modifier = Modifier.semantics { contentDescription = text },
                    icon = {},
                    label = {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            // `Automatic` maps to no drawable, so that segment shows only its
                            // text.
                            themeType.getThemeIcon()?.let { Icon(painter = painterResource(it), contentDescription = null) }
                            Text(text = text)
                        }
                    },
                )
            }
        }
    }
}

@DrawableRes
fun ThemeType.getThemeIcon(): Int? {
    // Maps each theme to its segment icon; the `when` covers every entry, so a new theme fails to
    // compile until it is mapped here.
    return when (this) {
        ThemeType.Light -> R.drawable.ic_light
        ThemeType.Night -> R.drawable.ic_dark
        ThemeType.Automatic -> null
    }
}

@StringRes
fun ThemeType.getThemeModeText(): Int {
    // Maps each theme to the string resource used both as the segment label and as its
    // accessibility description.
    return when (this) {
        ThemeType.Light -> R.string.user_settings_dark_mode_light
        ThemeType.Night -> R.string.user_settings_dark_mode_dark
        ThemeType.Automatic -> R.string.user_settings_dark_mode_auto
    }
}

@Composable
private fun AllNotificationsSetting(sectionEnable: Boolean, realNotifications: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    // The permission launcher's result is forwarded as the new switch value, so a denied request
    // reports `false` and a granted one reports `true`.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCheckedChanged(isGranted)
    }

    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.settings_notification_description))

        fun notificationSettings(newValue: Boolean) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the switch
            // value is passed straight through.
            if (Build.VERSION.SDK_INT >= 33) {
                // Turning the switch on at API 33+ goes through the permission dialog, and the
                // answer arrives later through the launcher callback. Turning it off never touches
                // the permission.
                if (newValue) {
                    // check for permission, only ask on android T or later
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    onCheckedChanged(false)
                }
            } else {
                onCheckedChanged(newValue)
            }
        }
        // The switch displays the `realNotifications` parameter and is enabled by `sectionEnable`.
        // In the call from `NotificationSettings`, these receive the app-wide push setting and the
        // system notification state respectively.
        NotificationWithSwitch(
            label = stringResource(R.string.settings_enable_all_notifications_label),
            checked = realNotifications,
            enabled = sectionEnable,
            onCheckedChange = { notificationSettings(it) }
        )
        Text(text = stringResource(R.string.settings_enable_all_notifications_description))
    }
}

@Composable
private fun CookieSetting(onCookieClick: () -> Unit) {
    // Title and cookie-policy button are 4dp apart; the button stretches to full width.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.settings_cookie_title), style = MaterialTheme.typography.titleSmall)
        OutlinedButton(onClick = onCookieClick, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Default.Cookie, contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(R.string.see_cookie_policy_button), textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun ElectionNotificationsSetting(
    channel: ChannelUiModel, sectionEnable: Boolean, onEnableElectionNotificationsClick: (ChannelUiModel, String, Boolean) -> Unit,
    onConfigureElectionNotifications: () -> Unit
) {
    // The channel label is resolved once and passed along with the channel to the click callback,
    // so the handler receives the localized name.
    val label = stringResource(id = channel.labelRes)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        val enableElections = sectionEnable
        NotificationWithSwitch(
            label = stringResource(R.string.settings_enable_election_notifications_label),
            checked = channel.isSubscribed,
            enabled = enableElections,
            onCheckedChange = { onEnableElectionNotificationsClick(channel, label, it) }
        )
        // The configure button is enabled only while the switch is usable and the channel is
        // subscribed. For example, `sectionEnable` true with `isSubscribed` false leaves the
        // button disabled.
        val enableElectionsSettings = enableElections && channel.isSubscribed
        Button(
            onClick = onConfigureElectionNotifications,
            modifier = Modifier.fillMaxWidth(),
            enabled = enableElectionsSettings,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) {
            Icon(Icons.Default.Settings, contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(R.string.settings_configure_election_notifications_label), textAlign = TextAlign.Center)
        }
    }
}

@Composable
internal fun GeneralSettings(modifier: Modifier = Modifier, selectedThemeType: ThemeType, onThemeTypeClick: (ThemeType) -> Unit, onCookieClick: () -> Unit) {
    // Groups the theme and cookie settings under the overall title, 16dp apart, inside one card.
    SettingsBlock(modifier, stringResource(R.string.settings_title_overall)) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            UiModeSetting(selectedThemeType, onThemeTypeClick)
            CookieSetting(onCookieClick)
        }
    }
}

@Composable
private fun IndividualNotificationSetting(individualNotifications: List<ChannelUiModel>, sectionEnable: Boolean, onEnableElectionNotificationsClick: (ChannelUiModel, String, Boolean) -> Unit) {
    // Emits one switch row per channel straight into the caller's column; an empty list adds
    // nothing.
    for (channel in individualNotifications) {
        val label = stringResource(channel.labelRes)
        // Each switch reports the channel, its resolved label and the new checked value to the
        // same callback used by the election switch.
        NotificationWithSwitch(label = label, checked = channel.isSubscribed, enabled = sectionEnable, onCheckedChange = { onEnableElectionNotificationsClick(channel, label, it) })
    }
}

@Composable
internal fun NotificationSettings(
    modifier: Modifier = Modifier, sectionEnable: Boolean, electionNotifications: ChannelUiModel?,
    individualNotifications: List<ChannelUiModel>, realNotifications: Boolean, electionEnabled: Boolean,
    onAllNotificationsChecked: (Boolean) -> Unit, onEnableElectionNotificationsClick: (ChannelUiModel, String, Boolean) -> Unit,
    onConfigureElectionNotifications: () -> Unit
) {
    // The warning above the card renders only when system notifications are off.
    SettingsBlock(modifier, stringResource(R.string.settings_notification_title), description = { NotificationWarning(realNotifications) }) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // In this call, the app-wide push setting becomes the switch's checked value, and the
            // system notification state decides whether the switch can be touched.
            AllNotificationsSetting(realNotifications, electionEnabled, onAllNotificationsChecked)
            SettingsDivider()
            // The election block appears only when a channel exists and isElectionNotificationsEnabled
            // is true. Its controls are usable only when both app-wide push and system
            // notifications are on.
            if (electionNotifications != null && sectionEnable) {
                ElectionNotificationsSetting(electionNotifications, sectionEnable = electionEnabled && realNotifications, onEnableElectionNotificationsClick, onConfigureElectionNotifications)
                SettingsDivider()
            }
            // Individual channels stay visible regardless of `sectionEnable`, but their switches
            // are enabled only when both app-wide push and system notifications are on.
            IndividualNotificationSetting(individualNotifications, sectionEnable = electionEnabled && realNotifications, onEnableElectionNotificationsClick)
            SettingsDivider()
            // Below API 26, this renders nothing and the divider above ends the card.
            PhoneNotificationSettings()
        }
    }
}

@Composable
fun NotificationWarning(enable: Boolean) {
    // When notifications are enabled, the function emits nothing, so no bordered box takes space
    // in the block.
    if (enable) {
        return
    }
    val context = LocalContext.current
    Box(Modifier.border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(12.dp))) {
        Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Text(text = stringResource(R.string.system_notification_warning))
            // The button is right-aligned. On API levels below 26, the called helper returns
            // without opening anything.
            TextButton(onClick = { openNotificationSettings(context) }, modifier = Modifier.align(Alignment.End)) {
                Icon(imageVector = Icons.Default.Settings, contentDescription = null)
                Spacer(Modifier.width(4.dp))
                Text(text = stringResource(R.string.open_system_settings))
            }
        }
    }
}

@Composable
private fun NotificationWithSwitch(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // `SpaceBetween` pushes the label to the start and the switch to the end of the full-width
    // row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        // The switch has no local state: it shows `checked` as given and only reports taps through
        // `onCheckedChange`.
        Switch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = MaterialTheme.colorScheme.primary)
        )
    }
}

@Composable
private fun PhoneNotificationSettings() {
    // The system shortcut appears only from API 26, matching the guard in
    // `openNotificationSettings`, so the button is never shown where it would do nothing.
    if (Build.VERSION.SDK_INT >= 26) {
        val context = LocalContext.current
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = stringResource(R.string.settings_notification_system_settings))
            OutlinedButton(onClick = { openNotificationSettings(context) }, modifier = Modifier.fillMaxWidth()) {
                Icon(imageVector = Icons.Default.PhoneAndroid, contentDescription = null)
                Spacer(Modifier.width(4.dp))
                Text(text = stringResource(R.string.open_system_settings))
            }
        }
    }
}

@Composable
private fun SettingsBlock(modifier: Modifier = Modifier, title: String, description: @Composable () -> Unit = { Spacer(Modifier) }, content: @Composable () -> Unit) {
    // With the default description, the empty spacer still takes a slot in the column, so the
    // title and card end up 32dp apart instead of 16dp.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        description()
        ElevatedCard {
            Box(modifier = Modifier.padding(16.dp)) {
                content()
            }
        }
    }
}

@Composable
private fun SettingsDivider() {
    // Adds 8dp above and below the divider, on top of the 4dp spacing of the surrounding column.
    HorizontalSpacer(8.dp)
    AppDivider()
    HorizontalSpacer(8.dp)
}

@Composable
internal fun Title() {
    // `Locale.ROOT` keeps the uppercasing independent of the device language's casing rules.
    Text(
        text = stringResource(R.string.settings_title).uppercase(Locale.ROOT),
        style = MaterialTheme.typography.headlineMedium
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    state: SettingsScreenUiState,
    onThemeTypeClick: (ThemeType) -> Unit = {},
    onCookieClick: () -> Unit = {},
    onAllNotificationsChanges: (Boolean) -> Unit = {},
    onEnableElectionNotificationsClick: (ChannelUiModel, String, Boolean) -> Unit = { _, _, _ -> },
    onConfigureElectionNotifications: () -> Unit = {}
) {
    // `findActivity` may yield null, in which case the back arrow does nothing.
    val context = LocalContext.current
    val activity = context.findActivity()
    val isInspectionMode = LocalInspectionMode.current
    // Starts at `true` and survives configuration changes. In inspection mode, such as previews,
    // the resume check is skipped, so it stays `true` and no warning is drawn.
    var notificationsEnabled by rememberSaveable { mutableStateOf(true) }
    // The system notification permission may have changed while the screen was in the background
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (!isInspectionMode) {
            // Runs on every resume, so a change made in system settings while the app was in the
            // background is picked up on return.
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
    // The screen is themed with the currently selected theme, so choosing a segment restyles the
    // page as soon as the state changes.
    AppTheme(state.selectedThemeType) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Title() },
                    navigationIcon = {
                        IconButton(onClick = { activity?.finish() }) {
                            // The back arrow finishes the hosting activity rather than popping a
                            // navigation entry.
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            val scrollState = rememberScrollState()
            // The Scaffold padding is applied outside the scroll and the 16dp padding inside it.
            // `modifierForScrollToSection` subtracts that same sum from the section's position.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Every callback defaults to a no-op, so this overload can be called with only a
                // state.
                GeneralSettings(selectedThemeType = state.selectedThemeType, onThemeTypeClick = onThemeTypeClick, onCookieClick = onCookieClick)
                // The scroll modifier is attached only to the notification block, so this is the
                // section the page scrolls to on first display.
                NotificationSettings(
                    modifier = modifierForScrollToSection(paddingValues, scrollState),
                    sectionEnable = state.isElectionNotificationsEnabled,
                    electionNotifications = state.electionChannel,
                    individualNotifications = state.channels,
                    realNotifications = notificationsEnabled,
                    electionEnabled = state.areAllNotificationsEnabled,
                    onAllNotificationsChecked = onAllNotificationsChanges,
                    onEnableElectionNotificationsClick = onEnableElectionNotificationsClick,
                    onConfigureElectionNotifications = onConfigureElectionNotifications
                )
            }
        }
    }
}

@Composable
fun SettingsScreen(viewModel: SettingsViewModel = hiltViewModel(), onCookieClick: () -> Unit, onConfigureElectionNotifications: () -> Unit) {
    // `uiState` is read directly on each recomposition. The theme and both notification setters go
    // to the view model, while cookie and configure navigation stay with the caller.
    SettingsScreen(
        viewModel.uiState, viewModel::onThemeTypeClick, onCookieClick,
        viewModel::setPushEnabledForAllNotifications, viewModel::setPushEnabledForChannel, onConfigureElectionNotifications
    )
}

/**
 * Tracks the position of the section it is applied to and scrolls to it once.
 */
@SuppressLint("ModifierFactoryExtensionFunction")
@Composable
internal fun modifierForScrollToSection(paddingValues: PaddingValues, scrollState: ScrollState): Modifier {
    // The remembered scope is tied to this composable, not to the `LaunchedEffect` below, so the
    // scroll animation is not cancelled when that effect leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Both values are saveable, so after a configuration change `hasScrolled` is still `true` and
    // the page does not scroll again.
    var hasScrolled by rememberSaveable { mutableStateOf(false) }
    var sectionOffset by rememberSaveable { mutableFloatStateOf(0f) }
    // Once `hasScrolled` turns `true`, the effect drops out of composition and no further scroll
    // is attempted.
    if (!hasScrolled) {
        // The constant key starts the effect once per entry into composition; recompositions do
        // not restart it.
        LaunchedEffect(true) {
            // Wait until a layout pass has reported the section position.
            val targetOffset = snapshotFlow { sectionOffset }.first { it != 0f }
            coroutineScope.launch {
                // Example: the section top is at y = 900px, and the top padding is 64dp at density
                // 2 (128px) plus 16dp (32px), for an offset of 160px. `sectionOffset` becomes 740,
                // and the page scrolls to 740px.
                scrollState.animateScrollTo(targetOffset.roundToInt())
                hasScrolled = true
            }
        }
    }
    val density = LocalDensity.current
    // The 16dp here matches the inner padding applied after `verticalScroll` in `SettingsScreen`.
    val topOffset = with(density) { paddingValues.calculateTopPadding().toPx() + 16.dp.toPx() }
    // `positionInRoot` shifts as the page scrolls, so `sectionOffset` keeps updating after layout.
    // Only the first nonzero value is used for the scroll.
    return Modifier.onGloballyPositioned { coordinates ->
        sectionOffset = coordinates.positionInRoot().y - topOffset
    }
}

/**
 * Opens this app's notification page in system settings.
 */
private fun openNotificationSettings(context: Context) {
    // `ACTION_APP_NOTIFICATION_SETTINGS` exists only from API 26, so older devices get no action.
    if (Build.VERSION.SDK_INT < 26) {
        return
    }

    // Any exception from `startActivity`, such as no activity handling the intent, is swallowed,
    // so the tap silently does nothing.
    try {
        context.startActivity(Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package extra tells system settings which app's notification page to open.
            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
        })
    } catch (_: Exception) {
    }
}
