/*
 * Lays out a clickable column with a section title above a tooltip, each spaced by 8 dp. Both the
 * column's horizontal alignment and the title's text alignment switch to center when centered is
 * true or the screen is wider than Dimens.mediumWidth. Otherwise both are start-aligned. Taps on
 * the column go to onClick without a ripple, while the tooltip gets its own onTooltipClick.
 */
package app.ui.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.layout2.Dimens
import ui.modifiers.noRippleClickable

/**
 * A tiny wrapper around [SectionTitle].
 * Shows [title], and a [Tooltip] below it.
 */
@Composable
fun MobileTitleWidget(
    modifier: Modifier = Modifier,
    title: String?,
    centered: Boolean,
    onClick: () -> Unit = {},
    tooltipText: String?,
    onTooltipClick: () -> Unit,
) {
    // screenWidthDp is an Int from the current configuration. It is turned into Dp so it can be
    // compared with Dimens.mediumWidth.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // For example, if mediumWidth were 600 and centered were false, a 400 dp screen would stay at
    // Start and a 700 dp screen would center.
    val effectiveArrangement = if (centered || screenWidth > Dimens.mediumWidth.dp) {
        Alignment.CenterHorizontally
    } else {
        Alignment.Start
    }

    // This uses the same condition as the column alignment, so the text and its container stay in
    // sync; change both together.
    val finalAlignment = if (centered || screenWidth > Dimens.mediumWidth.dp) {
        TextAlign.Center
    } else {
        TextAlign.Start
    }

    // Padding is applied to the caller's modifier before fillMaxWidth, so the column fills the
    // width inside that padding.
    val titleModifier = modifier.padding(vertical = 16.dp).fillMaxWidth()

    Column(
        modifier = titleModifier.noRippleClickable { onClick() },
        horizontalAlignment = effectiveArrangement,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // isSmall follows only centered, not screen width, so a wide screen centers a full-size
        // title.
        SectionTitle(
            text = title,
            isSmall = centered,
            textAlign = finalAlignment
        )

        Tooltip(
            text = tooltipText,
            onTooltipClick = onTooltipClick
        )
    }
}
