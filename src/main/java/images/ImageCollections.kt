package images

import be.galtavia.client.entity.Image
import be.galtavia.client.entity.ImageCollection

/**
 * The image of the given format in this collection; null when there is none.
 */
fun ImageCollection.selectFormat(format: ImageFormat): Image? = when (format) {
    ImageFormat.ILLUSTRATION -> illustration
}

/**
 * The URL of this image's rendition of the given size; null when there is no image or rendition.
 */
fun Image?.urlFor(size: ImageSize): String? = when (size) {
    ImageSize.SMALL -> this?.smallUrl
    ImageSize.MEDIUM -> this?.mediumUrl
}
