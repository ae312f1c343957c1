/*
 * Draws a promotional card. A full-width box layers a background image under a column that holds a
 * 16:9 illustration, title, subtitle and a full-width action button.
 */
package promobanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PromoBanner(
    containerColor: Color,
    imageUrl: String?,
    imageDescription: String? = null,
    title: String?,
    subtitle: String?,
    actionLabel: String?,
    onClick: () -> Unit,
) {
    ElevatedCard(
        modifier = Modifier.padding(vertical = 8.dp),
        colors = CardDefaults.elevatedCardColors().copy(containerColor = containerColor),
        onClick = {},
    ) {
        Box(Modifier.fillMaxWidth()) {
            // It is drawn first inside the Box, so it sits beneath the column stacked over it.
            PromoBannerBackgroundImage()
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Illustration(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16 / 9f),
                    url = imageUrl,
                    contentDescription = imageDescription,
                )
                Title(title)
                Subtitle(subtitle)
                // The button fills the card's width and receives actionLabel as is, which may be
                // null.
                ActionButton(
                    Modifier.fillMaxWidth(),
                    text = actionLabel,
                    onClick = onClick,
                )
            }
        }
    }
}
