package imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Image requests for the shared image loader.
 */
object LoadRequest {
    /**
     * Builds a request that loads source (a URL, or null for none) into an image view.
     */
    class ImageRequestBuilder(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun source(source: Any?) = apply { builder.data(source) }

        fun into(imageView: ImageView) = apply { builder.target(imageView) }

        fun placeholderImage(resId: Int) = apply { builder.placeholder(resId) }

        fun errorImage(resId: Int) = apply { builder.error(resId) }

        fun fallbackImage(resId: Int) = apply { builder.fallback(resId) }

        fun build(): ImageRequest = builder.build()
    }
}
