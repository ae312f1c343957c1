/*
 * Holds the immutable snapshot of the radio list screen, with every field defaulting to empty,
 * null or false.
 */
package app.injection2

import app.metadata.Metadata
import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

data class RadioListScreenUiState(
    val radioList: List<Radio>? = null,
    val metadata: Metadata? = null,
    val isLoading: Boolean = false,
    val selectedRadio: Radio? = null,
    val selectedChannel: Channel? = null,
    val isBottomSheetVisible: Boolean = false
)
