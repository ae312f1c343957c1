/*
 * Forwards in the same way as ItemClickHandler: each radio goes to selectSingleOrList along with
 * both selection callbacks.
 */
package app.injection2

import app.radio2.Radio
import be.galtavia.client.entity.media.Channel

class ItemSelectHandler(
    private val onRadioSelected: (Radio) -> Unit,
    private val onChannelSelected: (Channel) -> Unit
) : (Radio) -> Unit {
    override fun invoke(radio: Radio) =
        selectSingleOrList( radio, onRadioSelected, onChannelSelected)
}
