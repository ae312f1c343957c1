package images

import be.galtavia.client.entity.Image
import be.galtavia.client.entity.ImageCollection
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter

/**
 * The image of the given format in this collection; null when there is none.
 */
fun ImageCollection.selectFormat(format: ImageFormat): Image? = ImageSelector.select(this, format)

/**
 * The URL of this image's rendition of the given size; null when there is no image or rendition.
 */
fun Image?.urlFor(size: ImageSize): String? = ImageUrlFormatter.format(this, size)
