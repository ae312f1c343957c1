/*
 * Renders a newsletter promotion card for wide layouts: a navy container over a background image,
 * with the title on the left, a vertical divider, and the description plus view and subscribe
 * buttons on the right. Callers supply nullable text and two click callbacks that default to doing
 * nothing, and the callbacks go straight to the buttons, so the card keeps no state of its own.
 */
package newsletter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorRes

@Composable
fun TabletNewsletterWidget(
    title: String?,
    description: String?,
    onView: () -> Unit = {},
    onSubscribe: () -> Unit = {}
) {
    ElevatedCard(
        onClick = {},
        modifier = Modifier.padding(vertical = 8.dp),
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = colorResource(id = ColorRes.navy_blue_500),
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // This is drawn first, so it sits beneath the Row that follows in the same Box.
            NewsletterBackgroundImage()
            // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the
            // divider a bounded height to fill.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(16.dp)
                    .height(IntrinsicSize.Min)
            ) {
                NewsletterTitle(
                    Modifier.width(200.dp),
                    title
                )
                VerticalDivider()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NewsletterDescription(
                        text = description,
                        textAlign = TextAlign.Start
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ViewNewsletterButton(onView)
                        SubscribeNewsletterButton(onSubscribe)
                    }
                }
            }
        }
    }
}
