/*
 * Picks one of up to three layouts from the current screen width in dp and passes that width to
 * it. When the medium or expanded layout is null, it falls back to content.
 */
package app.layout2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SizedContent(
    content: @Composable (width: Dp) -> Unit,
    medium: @Composable ((width: Dp) -> Unit)? = null,
    expanded: @Composable ((width: Dp) -> Unit)? = null,
) {
    val screenSize = LocalConfiguration.current.screenWidthDp.dp
    // The state is recreated whenever the configuration width changes.
    val screenWidth = remember(screenSize) { mutableStateOf(screenSize) }.widthOf().dp

    // Both bounds are inclusive: a width exactly equal to mediumWidth still uses content.
    if (screenWidth <= Dimens.mediumWidth.dp) {
        content(screenWidth)
    } else if (screenWidth <= Dimens.expandedWidth.dp) {
        // A non-null lambda returns Unit, so content runs only when medium is null.
        medium?.invoke(screenWidth) ?: content(screenWidth)
    } else {
        expanded?.invoke(screenWidth) ?: content(screenWidth)
    }
}

private fun State<Dp>.widthOf() = value.value
