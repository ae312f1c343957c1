/*
 * Groups a channel with its child channels and optional scheduling.
 */
package app.radio2

import be.galtavia.client.entity.media.Channel
import be.galtavia.client.entity.media.Scheduling

data class Radio(
    val channel: Channel,
    val children: List<Channel>,
    val scheduling: Scheduling?
)
