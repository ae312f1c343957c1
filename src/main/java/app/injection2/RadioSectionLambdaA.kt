/*
 * Draws the radio section through MobileRadioList with the state's radio list, or an empty list
 * when it is null, plus the channel and radio click callbacks.
 */
package app.injection2

import androidx.compose.runtime.Composable
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class RadioSectionLambdaA(
    private val state: RadioListScreenUiState,
    private val onChannelSelected: (Channel) -> Unit,
    private val onRadioSelected: (Radio) -> Unit
) {

    @Composable
    fun sectionContent(horizontalPadding: Float) {
        MobileRadioList(
            radios = state.radioList.orEmpty(),
            onChannelClick = onChannelSelected,
            onRadioClick = onRadioSelected
        )
    }
}
