package imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader

/**
 * Gives the app's shared image loader.
 */
object ImageLoaderProvider {
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
