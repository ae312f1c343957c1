package app.util

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/**
 * Reads the orientation of an image's EXIF data from a stream.
 */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun isMirrored(): Boolean = exif.isFlipped

    fun getRotation(): Int = exif.rotationDegrees
}
