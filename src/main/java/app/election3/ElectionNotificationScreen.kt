/*
 * Shows a Compose screen where the user picks zip codes for election notifications. If system
 * notifications are turned off, it shows a warning that leads to the app's notification settings
 * instead. The stateful overload takes the view model's UI state and handlers and passes them to
 * the stateless overload. That overload chooses between the two bodies using a saveable flag that
 * is re-checked on every resume. Both bodies are drawn inside a clipped card with a stretched
 * background image, and a vote icon is drawn over the card's top center.
 */
package app.election3

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import be.galtavia.usecases.models.ZipCodeUiModel
import app.icons.AppTheme
import app.icons.VerticalSpacer
import app.layout2.ColorPalette
import app.layout2.ImageResource
import app.layout2.ThemeMode
import app.elections.ElectionsConfig
import app.modifier.clickableArea
import notification.R

/**
 * Returns without doing anything below API 26, so the warning's configure button does nothing on
 * those devices. The intent carries this app's package name so the system opens this app's
 * notification page rather than a general one.
 */
private fun openNotificationSettings(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
    // Any exception from starting the activity, such as no handler for the action, is swallowed,
    // so the tap just has no effect instead of crashing.
    try { context.startActivity(intent) } catch (_: Exception) {}
}

/**
 * Reads the state on every recomposition and maps the view model's handlers onto the screen's
 * callbacks. Back goes to onCloseButtonClick, finish to onSaveButtonClick, and the warning's
 * cancel button to onDismissClick.
 */
@Composable
fun ElectionNotificationScreen(
    viewModel: ElectionNotificationViewModel,
) {
    val uiState = viewModel.getUiState()
    ElectionNotificationScreen(
        state = uiState,
        onSearchClick = viewModel::onSearchClick,
        onZipCodeClick = viewModel::onZipCodeSelected,
        onPreviousClick = viewModel::onCloseButtonClick,
        onNextClick = viewModel::onSaveButtonClick,
        onCloseNotificationWarningClick = viewModel::onDismissClick
    )
}

/**
 * Every callback defaults to a no-op, so a preview only needs to pass a state.
 */
@Composable
fun ElectionNotificationScreen(
    state: ElectionNotificationScreenUiState,
    onSearchClick: () -> Unit = {},
    onZipCodeClick: (ZipCodeUiModel) -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onCloseNotificationWarningClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Inside a layout preview the permission check is skipped, so the flag stays true and the
    // preview always shows the main content.
    val isPreview = LocalInspectionMode.current

    // Starts true, so the main content appears until the first ON_RESUME reads the real value.
    // rememberSaveable keeps the last reading across configuration changes.
    var notificationsEnabled by rememberSaveable {
        mutableStateOf(true)
    }
    // Re-read the system notification permission each time the screen resumes
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        when {
            // Re-checking on resume means that after the user enables notifications in settings
            // and comes back, the warning is swapped for the main content.
            !isPreview -> { notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled() }
        }
    }
    // The screen is always drawn in the light theme, whatever the system setting.
    AppTheme(
        themeMode = ThemeMode.Light,
    ) {
        Box {
            Column {
                Box(
                    modifier = Modifier.height(20.dp).background(Color.LightGray),
                )
                // FillBounds stretches the background image to the card's full size without
                // keeping its aspect ratio, and the 8dp clip rounds both the image and the
                // content.
                Box(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .height(IntrinsicSize.Max)
                            .paint(
                                painterResource(ImageResource.ElectionBackground.value),
                                sizeToIntrinsics = true,
                                contentScale = ContentScale.FillBounds,
                            ),
                ) {
                    // Only one body is composed at a time; the flag alone decides which.
                    if(notificationsEnabled) {
                        MainContent(
                            state,
                            onSearchClick,
                            onZipCodeClick,
                            onPreviousClick,
                            onNextClick,
                        )
                    } else {
                        SystemNotificationsWarning(onCloseNotificationWarningClick) {
                            openNotificationSettings(context)
                        }
                    }
                }
            }
            // Declared after the Column, so it is drawn above the card. The 120dp top padding in
            // both bodies keeps their text below this 100dp icon.
            ElectionHeaderImage()
        }
    }
}

@Composable
private fun MainContent(
    state: ElectionNotificationScreenUiState,
    onSearchClick: () -> Unit = {},
    onZipCodeClick: (ZipCodeUiModel) -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // weight(1f) on the page content takes all leftover height, which pushes the buttons to the
    // bottom of the card.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 120.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Title()
        Description()
        PageContent(
            Modifier.weight(1f),
            state.configUiModel,
            onSearchClick,
            onZipCodeClick,
        )
        // The finish button's enabled state comes from the state; back is always enabled.
        Buttons(onPreviousClick, onNextClick, state.isFinishEnabled)
    }
}

/**
 * When config is null, ZipCodes receives null and draws no chips, but the search bar still shows.
 */
@Composable
private fun PageContent(
    modifier: Modifier = Modifier,
    config: ElectionsConfig?,
    onSearchClick: () -> Unit,
    onZipCodeClick: (ZipCodeUiModel) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        SearchBar(onSearchClick)
        ZipCodes(config?.zipCodes, onZipCodeClick)
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.elections_interesting_me).uppercase(),
        color = ColorPalette.Heading100.value,
        style = MaterialTheme.typography.headlineSmall,
    )
}

@Composable
private fun BoxScope.ElectionHeaderImage() {
    Image(
        painter = painterResource(ImageResource.ElectionVoteIcon.value),
        contentDescription = null,
        modifier = Modifier.height(100.dp).align(Alignment.TopCenter),
    )
}

@Composable
private fun Description() {
    Text(
        text = stringResource(R.string.max_selection_communes),
        color = ColorPalette.Heading300.value,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * Scrolls vertically, because the large heading, the explanation and the 128dp spacer can be
 * taller than the card. Unlike the finish button, the configure button is always enabled.
 */
@Composable
private fun SystemNotificationsWarning(
    onCloseClick: () -> Unit,
    openNotificationSettings: () -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 120.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.warning).uppercase(),
            color = ColorPalette.NavyBlue100.value,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = stringResource(R.string.allow_notifications).uppercase(),
            color = ColorPalette.Heading100.value,
            style = MaterialTheme.typography.headlineLarge
        )
        Text(
            text = stringResource(R.string.allow_notifications_explainations),
            color = ColorPalette.Heading300.value,
            style = MaterialTheme.typography.bodyLarge
        )
        VerticalSpacer(128.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Reuses the main content's button pair with different labels: cancel calls the
            // dismiss handler and configure opens the system settings.
            PreviousButton(R.string.cancel_label, onCloseClick)
            NextButton(R.string.configure_label, true, openNotificationSettings)
        }
    }
}

@Composable private fun SearchBar(onClick: () -> Unit) {
    // The field is disabled, so it never takes focus or shows a keyboard, and its value is always
    // empty. Taps reach onClick only through clickableArea. A transparent disabled indicator hides
    // the underline the disabled field would otherwise draw.
    TextField(
        value = "",
        onValueChange = {
        }, // Do nothing. This is actually acting more as a clickable text than a text field
        modifier = Modifier
            .fillMaxWidth()
            .clickableArea { onClick() },
        enabled = false,
        label = { Text(stringResource(R.string.search_label)) },
        trailingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        colors =
            TextFieldDefaults.colors(
                disabledIndicatorColor = Color.Transparent,
            ),
    )
}

/**
 * A null or empty list leaves an empty Column. Each chip is drawn as selected and passes its own
 * zip code to the handler when tapped; what that tap changes is up to the caller.
 */
@Composable
private fun ZipCodes(
    zipCodes: List<ZipCodeUiModel>?,
    onZipCodeClick: (ZipCodeUiModel) -> Unit,
) {
    Column {
        zipCodes?.forEach { zipCode ->
            InputChip(
                selected = true,
                onClick = { onZipCodeClick(zipCode) },
                label = { Text("${zipCode.city} - ${zipCode.zipCode}") },
                leadingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
            )
        }
    }
}

/**
 * Both screens use this same pair: the outlined button on the left and the filled button on the
 * right.
 */
@Composable
private fun Buttons(
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    isFinishEnabled: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        PreviousButton(R.string.back_label, onPreviousClick)
        NextButton(R.string.end_label, isFinishEnabled, onNextClick)
    }
}

@Composable
private fun RowScope.PreviousButton(label: Int, onClick: () -> Unit) {
    // weight(1f) on each button gives the two buttons an equal share of the row's width, which is
    // why the function needs a RowScope receiver.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.weight(1f),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.Heading300.value),
        border = BorderStroke(1.dp, ColorPalette.Heading300.value),
    ) {
        Text(stringResource(label))
    }
}

/**
 * label is a string resource id. When disabled, the button switches to the palette's Text300
 * background and Text700 text instead of the theme's primary colors.
 */
@Composable
private fun RowScope.NextButton(
    label: Int,
    isFinishEnabled: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f),
        enabled = isFinishEnabled,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                disabledContainerColor = ColorPalette.Text300.value,
                disabledContentColor = ColorPalette.Text700.value,
            ),
    ) {
        Text(stringResource(label))
    }
}
