package app.media2

/**
 * Sealed, so subclasses must share this package and module, and `when` over them can be
 * exhaustive.
 */
sealed class MediaItem {

    abstract val type: String
    abstract val id: String
    abstract val position: Int

}
