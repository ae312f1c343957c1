/*
 * Loads artwork through Coil's shared image loader and returns it as a software Bitmap. The image
 * is scaled to fit a square of maxDimension pixels and passed through the opaque-illustration
 * transformation. A failed load rethrows the loader's throwable to the suspending caller.
 */
package app.player

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale

internal class CoilImageLoader(private val context: Context) : ArtworkLoader {

    private val imageLoader = Coil.imageLoader(context)

    override suspend fun loadArtwork(uri: String, maxDimension: Int): Bitmap {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .scale(Scale.FIT)
            .size(maxDimension)
            .allowHardware(false)
            .transformations(OpaqueIllustrationTransformation.INSTANCE)
            .build()
        // The when covers SuccessResult and ErrorResult, the two results execute can return, so no
        // else branch is needed.
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.drawable.toBitmap()
            is ErrorResult -> throw result.throwable
        }
    }
}
