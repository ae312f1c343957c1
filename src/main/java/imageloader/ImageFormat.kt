package imageloader

/**
 * Which image of an image collection to show.
 */
enum class ImageFormat {
    ILLUSTRATION
}
