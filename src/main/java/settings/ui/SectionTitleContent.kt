/*
 * Renders a one-line title row for a theme mode. The mode's icon, when getThemeIcon returns one,
 * comes before the text. The two items are spaced 8 dp apart and centred vertically.
 */
package settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.layout2.ThemeMode

private class SectionTitleContent(
    private val mode: ThemeMode,
    private val title: String
) {
    @Composable
    fun renderTitle() {
        val iconId = mode.getThemeIcon()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // getThemeIcon may return null. Then only the text is drawn, and spacedBy adds no gap
            // because the row has a single child.
            if (iconId != null) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and read only the title.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null
                )
            }
            // A long title stays on one line and ends in an ellipsis instead of wrapping.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
