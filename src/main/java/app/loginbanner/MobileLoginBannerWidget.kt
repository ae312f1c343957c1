/*
 * Renders the login banner as a tinted elevated card for narrow screens: a full-width 16:9
 * illustration, title, subtitle and a full-width button stacked over a background layer.
 * backgroundColor sets the card colour and also goes to Title and Subtitle. The card's own click
 * handler is empty, so onClick is passed only to ActionButton.
 */
package app.loginbanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
fun MobileLoginBannerWidget(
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
	// Box draws its children in order, so the Column sits on top of BackgroundImage.
	Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
		BackgroundImage()
		Column(
			verticalArrangement = Arrangement.spacedBy(16.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Height follows width at 16:9, so a 360dp-wide card gives a 202.5dp-tall
			// illustration.
			Illustration(
				Modifier
					.fillMaxWidth()
					.aspectRatio(16f / 9f),
				imageUrl,
				imageDescription
			)

			Title(backgroundColor, title)
			Subtitle(backgroundColor, subtitle)
			ActionButton(
				Modifier
					.fillMaxWidth(), buttonLabel, onClick
			)
		}
	}
}
