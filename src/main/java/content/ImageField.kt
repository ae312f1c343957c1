package content

import be.galtavia.client.entity.Image

/**
 * An image field of the API: either an embedded image object or a plain string.
 */
sealed class ImageField {
    data class Embedded(val image: Image) : ImageField()

    data class Text(val text: String) : ImageField()
}
