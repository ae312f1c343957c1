package imageloader

import be.galtavia.client.entity.Image

/**
 * Gives the URL of an image's rendition of the given size; null when there is none.
 */
object ImageUrlFormatter {
    fun format(image: Image?, size: ImageSize): String? = when (size) {
        ImageSize.SMALL -> image?.smallUrl
        ImageSize.MEDIUM -> image?.mediumUrl
        ImageSize.LARGE -> image?.largeUrl
    }
}
