package imageloader

/**
 * Which rendition of an image to load.
 */
enum class ImageSize {
    SMALL,
    MEDIUM,
    LARGE
}
