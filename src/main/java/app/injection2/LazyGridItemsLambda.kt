/*
 * Renders the grid cell at a given index: it reads the radio from the list, wraps it in an
 * elevated card padded 16dp on every side in the theme's surface colour, and fills the card with a
 * GridItemCard tile.
 */
package app.injection2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class LazyGridItemsLambda(
    private val radios: List<*>,
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) {

    @Composable
    fun gridItem(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // The list is untyped, so a non-Radio element throws ClassCastException, and an index
        // outside 0 until radios.size throws IndexOutOfBoundsException.
        val radio = radios[index] as Radio
        ElevatedCard(
            modifier = Modifier
                .padding(16.dp),
            colors = CardDefaults
                .elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = { GridItemCard(radio, onRadioSelected, onChannelSelected).ElevatedCardContent(this) },
        )
    }
}
