/*
 * Holds a nullable url and a nullable Quality, either MP3 or AAC, for ChannelSourceJsonAdapter.
 */
package be.galtavia.client.entity.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSource(
    val url: String?,
    val quality: Quality?
) {
    @JsonClass(generateAdapter = false)
    enum class Quality {
        MP3, AAC
    }
}
