package app.imaging

/**
 * Decides for which images (by key, such as the MIME type) the EXIF orientation is read.
 */
fun interface TransformPolicy {
    fun supports(key: String): Boolean
}
