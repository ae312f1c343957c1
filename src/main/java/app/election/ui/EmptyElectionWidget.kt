/*
 * Renders a placeholder election widget for when there are no results: a rounded card holding a
 * title, skeleton rows, an error banner and a button that sends a constituency id to a callback.
 * showEmptyElection builds the Surface, background box and padded column, then hands SizedContent
 * two versions of the same view list, built with bigView false and true. The big version narrows
 * the skeleton rows to 75% width and gives the error banner and button fixed widths of 400dp and
 * 260dp instead of Fill. The button is enabled only for a non-null, non-blank id, and a click
 * passes that id to onShowResultPressListener.
 */
package app.election.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.flags.Dimension
import app.feature.flags.applyHeight
import app.feature.flags.applyWidth
import app.icons.BackgroundBox
import app.icons.HorizontalSpacer
import app.icons.Separator
import app.layout2.BackgroundColor
import app.layout2.ColorPalette
import app.layout2.IconType
import app.layout2.SizedContent
import app.layout2.StringResources
import ui.modifiers.conditional
import ui.modifiers.drawBrushOverlay
import ui.modifiers.skeletonBackground

/**
 * Entry point for the empty widget; the inner column pads its content by 24dp and spaces its
 * children 24dp apart.
 */
@Composable
fun showEmptyElection(constituencyId: String?, onShowResultPressListener: (String) -> Unit) {
    Surface(
        modifier = Modifier.padding(top = 12.dp)
    ) {
        BackgroundBox(
            Modifier
                .clip(RoundedCornerShape(5.dp))
                .height(IntrinsicSize.Max),
            BackgroundColor.ElectionBackground
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                SizedContent(
                    content = {
                        showEmptyElectionViews(
                            constituencyId,
                            onShowResultPressListener = onShowResultPressListener
                        )
                    },
                    expanded = {
                        showEmptyElectionViews(constituencyId, true, onShowResultPressListener)
                    }
                )
            }
        }
    }
}

/**
 * Generates the views assigned to accommodate empty election result widget.
 */
@Composable
private fun showEmptyElectionViews(
    constituencyId: String?,
    bigView: Boolean = false,
    onShowResultPressListener: (String) -> Unit,
) {
    ParliamentTitle()
    // For example, in a parent 320dp wide, bigView gives rows 240dp wide, while the normal view
    // gives the full 320dp.
    val width = if (bigView) 0.75f else 1.0f
    topEmptySkeletonItem(Modifier.fillMaxWidth(width))
    emptySkeletonItem(Modifier.fillMaxWidth(width))
    emptySkeletonItem(Modifier.fillMaxWidth(width))
    // Only this last skeleton item passes shimmer, so it is the only one that gets the gradient
    // overlay in emptySkeletonItem.
    emptySkeletonItem(Modifier.fillMaxWidth(width), shimmer = true)
    // The error banner and the button below switch widths together with bigView, so both views
    // share one layout decision.
    errorMessageView(dimension = if (bigView) Dimension.Fixed(400.dp) else Dimension.Fill)
    showResultButton(
        constituencyId = constituencyId,
        dimension = if (bigView) Dimension.Fixed(260.dp) else Dimension.Fill,
        onShowResultPressListener = onShowResultPressListener
    )
}

/**
 * error message view.
 */
@Composable
private fun errorMessageView(modifier: Modifier = Modifier, dimension: Dimension = Dimension.Fill) {
    // Border and background come before padding in the chain, so the 16dp padding sits inside the
    // red outline and the white fill.
    Row(
        modifier = modifier
            .border(2.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(5.dp))
            .background(Color.White, RoundedCornerShape(5.dp))
            .padding(16.dp)
            .applyWidth(dimension),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription keeps accessibility services from announcing the icon; the
        // text next to it carries the message.
        Image(
            painter = painterResource(IconType.Error.value),
            contentDescription = null
        )
        Text(
            stringResource(StringResources.widget_election_error),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows skeleton Item for loading views for empty election widget
 */
@Composable
private fun emptySkeletonItem(modifier: Modifier = Modifier, shimmer: Boolean = false) {
    Column(
        modifier = modifier
            // Offscreen compositing lets the gradient mask apply to the whole item
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .conditional(shimmer) {
                // The gradient runs from white at the top to transparent at the bottom and is only
                // added when shimmer is true.
                Modifier.drawBrushOverlay(
                    Brush.verticalGradient(
                        0f to Color.White,
                        1f to Color.Transparent
                    )
                )
            },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One bar on top, then a row of three bars with a 2dp spacer after the first, all spaced
        // 8dp apart.
        Box(
            modifier = Modifier.skeletonBackground(0.25f, 16.dp)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.skeletonBackground(0.15f, 20.dp)
            )
            HorizontalSpacer(2.dp)
            Box(
                modifier = Modifier.skeletonBackground(0.75f, 12.dp)
            )
            Box(
                modifier = Modifier.skeletonBackground(0.5f, 12.dp)
            )
        }
    }
}

/**
 * First skeleton row, drawn once above the three plain skeleton items: a 40dp leading block beside
 * a column of one bar over two bars split by a Separator.
 */
@Composable
private fun topEmptySkeletonItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.skeletonBackground(40.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Box(
                modifier = Modifier.skeletonBackground(0.65f, 16.dp)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.skeletonBackground(0.45f, 8.dp)
                )
                Separator()
                Box(
                    modifier = Modifier.skeletonBackground(0.45f, 8.dp)
                )
            }
        }
    }
}

/**
 * Shows view container with button text
 */
@Composable
private fun showResultButton(
    modifier: Modifier = Modifier,
    constituencyId: String?,
    dimension: Dimension = Dimension.Fill,
    onShowResultPressListener: (String) -> Unit
) {
    // Null, "" and "   " all give false and disable the button; an id such as "A12" gives true and
    // enables it.
    val showButton = constituencyId != null && !constituencyId.isBlank()
    // The ?.let passes the id only when it is non-null; because the button is disabled for null or
    // blank ids, clicks in those cases never reach the callback.
    Button(
        onClick = { constituencyId?.let(onShowResultPressListener) },
        modifier = modifier.applyWidth(dimension),
        enabled = showButton,
        colors = ButtonColors(
            containerColor = ColorPalette.Yellow500.value,
            contentColor = ColorPalette.NavyBlue900.value,
            disabledContainerColor = Color.Gray,
            disabledContentColor = ColorPalette.NavyBlue900.value
        ),
        contentPadding = PaddingValues(0.dp),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With contentPadding set to zero, the Fill height lets the centred label span the
                // whole height of the button.
                Text(
                    modifier = Modifier.applyHeight(Dimension.Fill),
                    text =
                        stringResource(
                            StringResources.widget_election_btn
                        ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}
