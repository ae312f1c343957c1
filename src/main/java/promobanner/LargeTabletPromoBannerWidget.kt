/*
 * Shows a promo banner for wide screens: a colored card holding an illustration, a text column and
 * a button in one row, where only the button passes taps to onClick.
 */
package promobanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LargeTabletPromoBannerWidget(
    color: Color,
    imageUrl: String?,
    description: String? = null,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    // The card is disabled and given an empty onClick, so taps on the card body do nothing.
    ElevatedCard(
        onClick = {},
        modifier = Modifier.padding(vertical = 8.dp),
        enabled = false,
        colors = CardDefaults.elevatedCardColors().let {
            // The disabled colors are set to the enabled ones, so the disabled card still looks
            // active.
            it.copy(
                containerColor = color,
                disabledContainerColor = color,
                disabledContentColor = it.contentColor
            )
        }
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // It is drawn first, so the Row that follows is layered above it.
            PromoBannerBackgroundImage()
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Illustration(
                    modifier = Modifier
                        .width(300.dp)
                        .aspectRatio(16f / 9f),
                    url = imageUrl,
                    contentDescription = description
                )
                // weight(1f) gives the text whatever width is left after the 300dp illustration,
                // the 240dp button and two 16dp gaps; a 1000dp row leaves 428dp.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(title)
                    Subtitle(subtitle)
                }
                // CenterVertically overrides the Row's Top alignment for this button only.
                ActionButton(
                    modifier = Modifier
                        .width(240.dp)
                        .align(Alignment.CenterVertically),
                    text = buttonText,
                    onClick = onClick
                )
            }
        }
    }
}
