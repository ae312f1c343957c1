/*
 * Renders live election results as a vertical timeline of clickable cards. showLiveResults turns
 * each content entry into a TimelineData keyed by its date, and that entry's content slot draws a
 * card through showElectionResult. Each card stacks the title, the vote count text, an 8 dp spacer
 * and a horizontally scrolling row of items, where each item shows a colored icon, a name and a
 * result. Taps travel upward as the entry's link value through onItemClick. Null strings show as
 * empty text, and the only state kept is the remembered scroll position of each item row.
 */
package app.election.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.ElectionIcon
import app.icons.VerticalSpacer
import app.layout2.ColorPalette
import app.search.LiveResultElection
import app.ui.layout.Edge
import app.ui.layout.Orientation
import app.ui.layout.Timeline
import app.ui.layout.TimelineData
import ui.modifiers.drawBrushOverlay

@Composable
fun showLiveResults(
    contents: List<LiveResultElection.ElectionContent>,
    onItemClick: (String?) -> Unit = {},
) {
    // map keeps list order, so the n-th content becomes the n-th timeline entry; an empty list
    // yields an empty timeline.
    val biladTimeline = contents.map { content ->
        TimelineData(
            time = content.date,
            content = {
                showElectionResult(
                    title = content.title,
                    iconRes = content.iconRes,
                    voteCount = content.voteCount,
                    items = content.items,
                    onClick = { onItemClick(content.link?.value) }
                )
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Timeline(
            data = biladTimeline,
            edge = Edge.Start,
            orientation = Orientation.Vertical,
            backgroundColor = MaterialTheme.colorScheme.onSurface,
            textColor = ColorPalette.Teal400.value
        )
    }
}

@Composable
fun showElectionResult(
    title: String?,
    iconRes: Int?,
    voteCount: String?,
    items: List<LiveResultElection.ElectionItem>?,
    onClick: () -> Unit = {},
) {

    // Every card, even one with no link, stays clickable, fills the available width and gets 16 dp
    // of outer padding above and below.
    ElevatedCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                showTitleText(title)
                showVoteCountProgress(voteCount)
                VerticalSpacer(8.dp)
                // A null or empty item list draws nothing here, so the card then ends with the 8
                // dp spacer.
                showLiveResultsList(items)
            }
        }
    }
}

@Composable
fun showLiveItemResult(
    modifier: Modifier = Modifier,
    name: String?,
    result: String?,
    color: Color?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null color falls back to gray, so the icon is always drawn.
        ElectionIcon(16.dp, color ?: Color.Gray)
        // Both texts receive the same modifier, so one passed by a caller shapes the name and the
        // result alike; showLiveResultsList passes none.
        Text(
            text = name ?: "",
            modifier = modifier,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = result ?: "",
            modifier = modifier,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun showLiveResultsList(
    items: List<LiveResultElection.ElectionItem>?
) {
    // Returning before the Row means no gradient overlay or scroll state is created for an empty
    // card.
    if (items.isNullOrEmpty())
        return
    // Fades the last part of the list out
    val gradient = Brush.verticalGradient(
        0.65f to Color.Transparent,
        1.00f to Color.White
    )

    // The overlay modifier sits ahead of horizontalScroll, so it wraps the scrolling area rather
    // than the scrolled content. On a 100 dp high area, the top 65 dp stay clear and the last 35
    // dp blend to white.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawBrushOverlay(
                brush = gradient
            )
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Items are laid out left to right in list order, 8 dp apart, and the row scrolls once
        // their total width exceeds the card.
        items.forEach { item ->
            showLiveItemResult(
                name = item.name,
                result = item.result,
                color = item.color
            )
        }
    }
}

@Composable
fun showTitleText(
    text: String?
) {
    Text(
        text = text ?: "",
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun showVoteCountProgress(
    text: String?
) {
    // This differs from showTitleText only in color and text style, and null again becomes an
    // empty string.
    Text(
        text = text ?: "",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}
