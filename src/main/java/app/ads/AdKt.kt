/*
 * Renders a labelled ad slot: a small caption, a spacer, then an AdView whose shape comes from the
 * given AdFormat, with the page id and targeting keywords taken from AdViewData and events
 * reported to the tracker.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.advertising.AdView
import app.search.AdViewData
import app.icons.VerticalSpacer
import ad.tracking.AdEventListener

@Composable
public fun Ad(modifier: Modifier = Modifier, adFormat: AdFormat, data: AdViewData, tracker: AdEventListener) {
  // The caller's modifier shapes only this column; the ad view builds its own modifier, so a
  // Leaderboard (ratio 6) on a 360 dp width is 60 dp tall.
  Column(
      modifier.fillMaxWidth().padding(vertical = 8.dp),
      Arrangement.Center,
      Alignment.CenterHorizontally,
  ) {
    Text("Publicité", style = MaterialTheme.typography.labelSmall)
    VerticalSpacer(8.dp)
    // The ad view keeps the aspect ratio of its format across the full width
    AdView(
        Modifier.aspectRatio(adFormat.ratio).fillMaxWidth(),
        data.pageId,
        adFormat.value,
        data.targetingKeywords,
        tracker,
    )
  }
}
