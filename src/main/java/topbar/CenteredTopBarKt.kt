/*
 * Builds a Material 3 centered top app bar on a navy background, with a white-tinted logo as the
 * title, an optional back button on the left and the caller's actions on the right. Actions are
 * split by position: the first two become direct icon buttons and the rest go into a dropdown
 * menu. By default the bar uses a pinned scroll behavior, and a null behavior can be passed
 * instead.
 */
package topbar

import androidx.compose.foundation.Image
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dropdown.DropDownMenuTopBar
import app.layout2.ColorPalette
import app.layout2.IconType
import app.layout2.ImageResource
import app.layout2.StringResources
import topbar2.TopBarAction
import topbar2.TopBarActionView

/**
 * TopBar centré avec logo central
 * Layout: [Back] ... [Logo] ... [TopBarActionView + DropDownMenu]
 * - 2 premières actions directes via [TopBarActionView]
 * - 3ème et suivantes regroupées dans un [DropDownMenuTopBar]
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CenteredTopBar(
    actions: List<TopBarAction> = emptyList(),
    scrollBehavior: TopAppBarScrollBehavior? = TopAppBarDefaults.pinnedScrollBehavior(),
    onNavigationClick: (() -> Unit)? = null
) {
    // take and drop split by position, so with five actions two are shown directly and three go to
    // the dropdown, while with two or fewer the dropdown list is empty.
    val directActions = actions.take(2)
    val dropdownActions = actions.drop(2)

    // DropDownMenuTopBar is called on every composition, even when dropdownActions is empty.
    CenterAlignedTopAppBar(
        title = {
            Image(
                painterResource(ImageResource.RtbfLogo.value),
                null,
                colorFilter = ColorFilter.tint(ColorPalette.White.value)
            )
        },
        navigationIcon = {
            onNavigationClick?.let {
                // The back button is composed only when onNavigationClick is non-null; otherwise
                // the navigation slot stays empty.
                IconButton(onClick = { onNavigationClick() }) {
                    Icon(
                        painterResource(IconType.ArrowBack.value),
                        contentDescription = stringResource(StringResources.content_description_scroll_top_buttons),
                        tint = ColorPalette.White.value,
                    )
                }
            }
        },
        actions = {
            directActions.forEach { action ->
                TopBarActionView(action.icon, action.action)
            }
            DropDownMenuTopBar(dropdownActions)
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(ColorPalette.NavyBlue500.value),
        scrollBehavior = scrollBehavior
    )
}
