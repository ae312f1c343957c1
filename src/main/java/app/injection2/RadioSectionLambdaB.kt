/*
 * Draws the radio section through TabletRadioList with three columns and the state's radio list,
 * or an empty list when it is null, plus both click callbacks.
 */
package app.injection2

import androidx.compose.runtime.Composable
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class RadioSectionLambdaB(
    private val state: RadioListScreenUiState,
    private val onChannelSelected: (Channel) -> Unit,
    private val onRadioSelected: (Radio) -> Unit
) {

    @Composable
    fun sectionContent(horizontalPadding: Float) {
        TabletRadioList(
            columns = 3,
            radios = state.radioList.orEmpty(),
            onChannelClick = onChannelSelected,
            onRadioClick = onRadioSelected
        )
    }
}
