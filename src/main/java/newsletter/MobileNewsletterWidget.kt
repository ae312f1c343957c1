/*
 * Draws a newsletter promotion card: an elevated card in the navy_blue_500 color resource, with a
 * background image layered under a centered column holding a title, a description and two buttons
 * that forward to the caller's callbacks.
 */
package newsletter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.ColorRes

@Composable
fun MobileNewsletterWidget(
    title: String?,
    description: String?,
    onViewNewsletterAction: () -> Unit = {},
    onSubscribeNewsletterAction: () -> Unit = {},
) {
    // The card's own click does nothing, so only the two buttons react, and each button falls back
    // to an empty callback when none is given.
    ElevatedCard(
        onClick = {},
        modifier = Modifier.padding(vertical = 8.dp),
        colors = CardDefaults.elevatedCardColors().copy(containerColor = colorResource(id = ColorRes.navy_blue_500)),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // This is drawn first in the Box, so the column below is laid over it.
            NewsletterBackgroundImage()
            Column(
                modifier = Modifier.padding(all = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NewsletterTitle(text = title)
                NewsletterDescription(text = description)
                ViewNewsletterButton(onClick = onViewNewsletterAction)
                SubscribeNewsletterButton(onClick = onSubscribeNewsletterAction)
            }
        }
    }
}
