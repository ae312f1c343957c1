package imagecleanup

import android.widget.ImageView
import coil.util.CoilUtils

/**
 * Cancels the image loader's pending request for a view, so a late result cannot land in it.
 */
object ImageCleaner {
    fun clear(imageView: ImageView) = CoilUtils.dispose(imageView)
}
