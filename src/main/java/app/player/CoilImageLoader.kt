package app.player

import android.content.Context
import android.graphics.Bitmap
import app.bitmap.b

internal class CoilImageLoader(private val context: Context) : ArtworkLoader {

    private val imageLoader = aj.a_2.a(context)

    /**
     * Scales to fit within maxDimension. A failed result is thrown, so callers need to catch it.
     */
    override suspend fun loadArtwork(uri: String, maxDimension: Int): Bitmap {
        val request = lj.h_2.a_2(context)
            .e(uri)
            .p(mj.h_2.FIT)
            .q(maxDimension)
            .a(false)
            .x(OpaqueIllustrationTransformation)
            .b()
        return when (val result = imageLoader.c(request)) {
            is lj.q_2 -> result.a().b()
            is lj.f_2 -> throw result.c()
        }
    }
}
