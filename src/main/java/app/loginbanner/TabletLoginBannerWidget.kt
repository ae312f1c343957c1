/*
 * Renders the same banner fields as a horizontal card for wider screens: an illustration, a
 * title-and-subtitle column and a button in one row over a background layer. Colour and click
 * wiring match the mobile card, with onClick passed only to ActionButton.
 */
package app.loginbanner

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabletLoginBannerWidget(
	backgroundColor: Color,
	imageUrl: String?,
	imageDescription: String? = null,
	title: String?,
	subtitle: String?,
	buttonLabel: String?,
	onClick: () -> Unit
) = ElevatedCard(
	onClick = { },
	colors = CardDefaults.elevatedCardColors().copy(
		containerColor = backgroundColor
	),
	modifier = Modifier
		.padding(horizontal = 0.dp, vertical = 8.dp)
) {
	Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
		BackgroundImage()
		Row(
			Modifier,
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.Top
		) {
			// The fixed 300dp width makes the 16:9 illustration 168.75dp tall whatever the screen
			// width.
			Illustration(
				Modifier
					.width(300.dp)
					.aspectRatio(16f / 9f),
				imageUrl,
				imageDescription
			)

			// weight(1f) gives the text column the width left over after the illustration, the
			// button and the two 16dp gaps.
			Column(
				Modifier
					.weight(1f)
					.padding(vertical = 16.dp),
				verticalArrangement = Arrangement.spacedBy(8.dp),
				horizontalAlignment = Alignment.Start
			) {
				Title(backgroundColor, title)
				Subtitle(backgroundColor, subtitle)
			}

			// Centred vertically, unlike the top-aligned illustration and text; the end padding
			// keeps it 32dp from the trailing edge.
			ActionButton(
				Modifier
					.align(Alignment.CenterVertically)
					.padding(end = 32.dp),
				buttonLabel,
				onClick
			)
		}
	}
}
