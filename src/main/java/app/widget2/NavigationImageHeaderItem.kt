/*
 * Shows a header image in a list. bindView starts an asynchronous Coil load of url into the
 * holder's ImageView and sets its content description. onViewRecycled cancels that load and clears
 * the drawable, so a reused view shows no stale image.
 */
package app.widget2

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.di2.LayoutIds
import app.di2.ViewIds
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils

data class NavigationImageHeaderItem(
    val url: String,
    val contentDescription: CharSequence?,
) : AdapterItem2<NavigationImageHeaderItem, NavigationImageHeaderItem.ViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_navigation_horizontal_image_header

    /**
     * Sameness is reference identity, so a new instance with an equal url and description is
     * treated as a different item.
     */
    override fun isSameItem(other: NavigationImageHeaderItem): Boolean = this === other

    override fun bindView(holder: ViewHolder) {
        holder.imageView.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build(),
            )
        }
        holder.imageView.contentDescription = contentDescription
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun onViewRecycled(holder: ViewHolder) {
        holder.clearImage()
    }

    class ViewHolder(view: View) : ItemViewHolder(view) {

        val imageView: ImageView = view.findViewById(ViewIds.image)

        init {
            // Marks the row as an accessibility heading once, when the holder is created, not on
            // each bind.
            ViewCompat.setAccessibilityHeading(view, true)
        }

        /**
         * Disposing first keeps a request that is still in flight from writing into the view after
         * it has been cleared.
         */
        fun clearImage() {
            CoilUtils.dispose(imageView)
            imageView.setImageDrawable(null)
        }
    }
}
