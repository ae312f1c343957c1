/*
 * Renders an uppercased section title and an optional underlined info tooltip. TitleWidget returns
 * early on a null title and otherwise picks a mobile or tablet row by screen width, passing every
 * argument on unchanged. SectionTitle and Tooltip each compose nothing for null text.
 */
package app.ui.title

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.layout2.Dimens

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    text: String?,
    isSmall: Boolean,
    textAlign: TextAlign? = null,
) {
    // A null text composes nothing, so callers can pass optional titles straight through.
    text ?: return

    val style = when (isSmall) {
        true -> MaterialTheme.typography.titleSmall
        false -> MaterialTheme.typography.titleMedium
    }

    Text(
        text = text.uppercase(),
        modifier = modifier,
        style = style,
        textAlign = textAlign
    )
}

@Composable
fun TitleWidget(
    modifier: Modifier = Modifier,
    title: String?,
    isSmall: Boolean,
    onTitleClick: () -> Unit = NoOpTitleClickAction,
    tooltip: String? = null,
    onTooltipClick: () -> Unit = NoOpTooltipClickAction
) {
    // With a null title neither layout is composed, so the tooltip is dropped too even when it is
    // set.
    title ?: return

    // Screens narrower than the expanded breakpoint use the mobile layout
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Both sides are in dp. For example, a 600dp-wide screen gets the mobile row only if
    // expandedWidth is above 600.
    if (screenWidth < Dimens.expandedWidth.dp) {
        MobileTitleWidget(
            modifier,
            title,
            isSmall,
            onTitleClick,
            tooltip,
            onTooltipClick
        )
    } else {
        TabletTitleWidget(
            modifier,
            title,
            isSmall,
            onTitleClick,
            tooltip,
            onTooltipClick)
    }
}

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    text: String?,
    onTooltipClick: () -> Unit
) {
    text ?: return

    // The whole icon-and-text row is one click target.
    Row(
        modifier = modifier.clickable(onClick = { onTooltipClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null contentDescription leaves the icon unlabelled, so accessibility services read
        // only the text beside it.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null
        )
        Text(text = text, textDecoration = TextDecoration.Underline)
    }
}
