/*
 * Holds one channel's numeric id, key, display label and optional logo.
 */
package app.channels

data class ChannelModel (
    val id: Long,
    val key: String,
    val label: String,
    val logo: String?,
)
