package imageloader

import be.galtavia.client.entity.Image
import be.galtavia.client.entity.ImageCollection

/**
 * Picks the image of the given format from a collection; null when there is none.
 */
object ImageSelector {
    fun select(imageCollection: ImageCollection?, format: ImageFormat): Image? = when (format) {
        ImageFormat.ILLUSTRATION -> imageCollection?.illustration
    }
}
