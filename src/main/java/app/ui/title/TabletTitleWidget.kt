/*
 * Lays out the wide-screen title row, with a tappable section title that fills the spare width and
 * an optional tooltip after it on the right.
 */
package app.ui.title

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.modifiers.noRippleClickable

@Composable
fun TabletTitleWidget(
    modifier: Modifier = Modifier,
    title: String?,
    isSmall: Boolean,
    onTitleClick: () -> Unit = TabletTitleNoOpAction,
    tooltip: String?,
    onTooltipClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the tooltip leaves, which keeps the tooltip
        // pinned to the row's end.
        SectionTitle(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable(
                    onClick = { onTitleClick() }
                ),
            text = title,
            isSmall = isSmall
        )

        // Tooltip composes nothing when tooltip is null, leaving the title alone in the row.
        Tooltip(text = tooltip, onTooltipClick = onTooltipClick)
    }
}
