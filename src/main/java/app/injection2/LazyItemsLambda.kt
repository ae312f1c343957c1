/*
 * Renders the list row at a given index: it reads the radio from the list and shows it in a
 * surface-coloured elevated card, 16dp below the previous row, that holds an ElevatedRadioCard
 * row.
 */
package app.injection2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class LazyItemsLambda(
    private val radios: List<*>,
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) {

    @Composable
    fun lazyItem(
        scope: LazyItemScope,
        index: Int
    ) {
        // An element that is not a Radio throws ClassCastException, and an out-of-range index
        // throws IndexOutOfBoundsException.
        val radio = radios[index] as Radio
        ElevatedCard(
            modifier = Modifier
                .padding(top = 16.dp),
            colors = CardDefaults
                .elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = { ElevatedRadioCard(radio, onRadioSelected, onChannelSelected).ElevatedCardContent(this) }
        )
    }
}
