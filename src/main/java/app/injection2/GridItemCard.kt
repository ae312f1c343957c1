/*
 * Lays out one radio as a vertical grid tile: the full-width illustration on top, then the radio's
 * content centred below, with selection routed through an ItemSelectHandler that wraps both
 * callbacks.
 */
package app.injection2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class GridItemCard(
    private val radio: Radio,
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) {

    @Composable
    fun ElevatedCardContent(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            illustration(radio, fillWidth = true)
            // Remembered against both callbacks, so recompositions reuse one handler until either
            // callback instance changes.
            val onItemSelected = remember(onRadioSelected, onChannelSelected) {
                ItemSelectHandler(onRadioSelected, onChannelSelected)
            }
            // The flag is true here and false in ElevatedRadioCard, matching the fillWidth value
            // given to illustration above.
            Content(radio, true, onItemSelected)
        }
    }
}
