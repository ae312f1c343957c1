/*
 * Draws the radio section through TabletRadioList with four columns, which is its only difference
 * from RadioSectionLambdaB. A null radio list becomes an empty one.
 */
package app.injection2

import androidx.compose.runtime.Composable
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class RadioSectionLambdaC(
    private val state: RadioListScreenUiState,
    private val onChannelSelected: (Channel) -> Unit,
    private val onRadioSelected: (Radio) -> Unit
) {
    @Composable
    fun sectionContent(horizontalPadding: Float) {
        TabletRadioList(
            columns = 4,
            radios = state.radioList.orEmpty(),
            onChannelClick = onChannelSelected,
            onRadioClick = onRadioSelected
        )
    }
}
