package app.player

/**
 * Data-class equality decides whether setCurrentMetadata treats metadata as changed.
 */
internal data class AudioStreamMetadataImpl(
    override val title: String?,
    override val subtitle: String?,
    override val description: String?,
    private val imageUri: String?,
    ) : MediaInfo {

    override val artworkUrl: String?
        get() = imageUri
}
