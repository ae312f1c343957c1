/*
 * Holds a nullable title, subtitle, description and artwork URI, and returns them unchanged
 * through the MediaInfo getters.
 */
package app.player

internal data class AudioStreamMetadataImpl(
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val imageUri: String?,
    ) : MediaInfo {

    override fun getTitle() = title
    override fun getSubtitle() = subtitle
    override fun getDescription() = description
    override fun getArtworkUrl() = imageUri
}
