/*
 * Adapts both selection callbacks into one (Radio) -> Unit, passing each radio and both callbacks
 * to selectSingleOrList.
 */
package app.injection2

import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class ItemClickHandler(
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) : (Radio) -> Unit{
    override fun invoke(radio: Radio) =
        selectSingleOrList(radio, onRadioSelected, onChannelSelected)
}
