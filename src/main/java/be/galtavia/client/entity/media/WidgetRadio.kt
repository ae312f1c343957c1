package be.galtavia.client.entity.media

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. An absent scheduling key leaves it null.
 */
@JsonClass(generateAdapter = true)
data class WidgetRadio(
    /**
     * The radio channel of the widget
     */
    val channel: Channel,

    /**
     * The scheduling of the channel, or null if there is none
     */
    val scheduling: Scheduling? = null,
)
