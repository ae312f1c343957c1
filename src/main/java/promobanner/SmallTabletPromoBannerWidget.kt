/*
 * Shows the same promo banner for narrower screens: the illustration fills half the row, and the
 * button sits in the text column under the subtitle, where it alone forwards taps to onClick.
 */
package promobanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
fun SmallTabletPromoBannerWidget(
    color: Color,
    imageUrl: String?,
    description: String? = null,
    title: String?,
    subtitle: String?,
    buttonText: String?,
    onClick: () -> Unit,
) {
    // The card is disabled with a no-op onClick, so only the button reacts to taps.
    ElevatedCard(
        onClick = {},
        modifier = Modifier.padding(vertical = 8.dp),
        enabled = false,
        colors = CardDefaults.elevatedCardColors().let {
            // The disabled container and content colors match the enabled ones, which keeps the
            // card from looking greyed out.
            it.copy(containerColor = color, disabledContainerColor = color, disabledContentColor = it.contentColor)
        }
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            PromoBannerBackgroundImage()
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // fillMaxWidth(0.5f) takes half of the Row's maximum width, for example 200dp of a
                // 400dp row, and the 16:9 ratio then makes it 112.5dp tall.
                Illustration(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(16f / 9f),
                    url = imageUrl,
                    contentDescription = description
                )
                // The column has no weight, so it is measured after the illustration and gets the
                // width left after the illustration and the 16dp gap.
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(title)
                    Subtitle(subtitle)
                    ActionButton(
                        text = buttonText,
                        onClick = onClick
                    )
                }
            }
        }
    }
}
