/*
 * Lays out one radio as a horizontal card row: the illustration at its natural width, then the
 * radio's content, with clicks routed through an ItemClickHandler built from the two selection
 * callbacks.
 */
package app.injection2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class ElevatedRadioCard(
    private val radio: Radio,
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) {

    @Composable
    fun ElevatedCardContent(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .height(136.dp)
                .defaultMinSize(minHeight = 118.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            illustration(radio, fillWidth = false)
            // Keyed on both callbacks, so recompositions reuse the same handler instance, and a
            // new one is built only when the caller passes a different callback.
            val onItemClicked = remember(onRadioSelected, onChannelSelected) {
                ItemClickHandler(onRadioSelected, onChannelSelected)
            }
            Content(radio, false, onItemClicked)
        }
    }
}
