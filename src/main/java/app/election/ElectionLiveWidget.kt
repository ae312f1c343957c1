/*
 * Renders a live election results block made of an uppercased title, the timeline of result
 * entries drawn by showLiveResults, and a full-width button. ElectionLiveWidget returns early and
 * emits nothing when the contents are null or empty. Otherwise it stacks the three pieces in a
 * vertically padded column spaced 8dp apart, forwarding onValue to the timeline and onClick to the
 * button.
 */
package app.election

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.election.ui2.showLiveResults
import app.search.LiveResultElection
import app.layout2.ColorPalette
import resources.R

@Composable
fun DirectResultsTitle() {
	// Uppercasing happens on the resolved string at runtime, so the string resource itself can
	// keep normal casing.
	Text(
		text = stringResource(id = R.string.elections_direct_results).uppercase(),
		style = MaterialTheme.typography.headlineSmall
	)
}

@Composable
fun ElectionLiveWidget(
	viewData: LiveResultElection,
	onValue: (String?) -> Unit = { },
	onClick: () -> Unit = { }
) {
	val contents = viewData.contents

	// Nothing is shown while there are no live results
	if (contents.isNullOrEmpty()) {
		return
	}

	Column(
		Modifier.padding(vertical = 16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start
	) {
		DirectResultsTitle()

		ElectionTimelineView(contents, onValue)

		// The wrapping lambda calls the onClick that this composition received, rather than
		// handing the button the reference directly.
		ShowAllLiveResultsButton(Modifier.fillMaxWidth(), onClick = { onClick() })
	}
}

@Composable
private fun ElectionTimelineView(
	items: List<LiveResultElection.ElectionContent>,
	onValue: (String?) -> Unit
) {
	showLiveResults(items, onValue)
}

@Composable
private fun ShowAllLiveResultsButton(
	modifier: Modifier = Modifier,
	onClick: () -> Unit
) {
	// Disabled colors are supplied, but no enabled argument is passed, so the button stays enabled
	// and only the Yellow500 and NavyBlue800 pair is ever shown.
	Button(
		onClick = onClick,
		modifier = modifier,
		colors = ButtonColors(
			containerColor = ColorPalette.Yellow500.value,
			contentColor = ColorPalette.NavyBlue800.value,
			disabledContainerColor = Color.LightGray,
			disabledContentColor = ColorPalette.NavyBlue900.value
		),
		content = {
			Text(
				text = stringResource(id = R.string.elections_show_all_live_results),
				style = MaterialTheme.typography.bodyMedium,
				textAlign = TextAlign.Center
			)
		}
	)
}
