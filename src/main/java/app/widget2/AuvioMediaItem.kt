/*
 * Shows one media entry of an Auvio widget in a list. bindView fills the holder's views from the
 * media's image, rating icon, channel and genre, title, subtitle, publication date and duration,
 * and onViewRecycled releases the image again. A tap on the clickable container goes through the
 * companion's onClick, which forwards the media, its index and the widget's id, title and position
 * to mediaClickAction. The item keeps no state between binds, and each bind overwrites every view,
 * so a reused holder keeps nothing from an earlier item.
 */
package app.widget2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.di2.LayoutIds
import app.di2.ViewIds
import app.theme.DrawableRes
import app.theme.ThemeOverlay
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import be.galtavia.client.entity.media.Media
import imagecleanup.ImageCleaner
import imageloader.ImageLoaderProvider
import imagerequest.LoadRequest
import imageloader.ImageSize
import imageloader.ImageUrlFormatter
import java.time.format.DateTimeFormatter
import java.util.Locale

/** UI model for Auvio media item. **/
class AuvioMediaItem(
    val widgetId: String,
    val widgetTitle: String,
    val widgetPosition: Int,
    val media: Media,
    val mediaIndex: Int,
    val mediaClickAction: (Media, Int, String, String, Int) -> Unit,
    val spanSize: Int
): AdapterItem2<AuvioMediaItem, AuvioMediaItem.AuvioMediaViewHolder> {
    override val itemType: Int
        get() = LayoutIds.widget_component_auvio_media_item
    override val currentItem: ThemeOverlay
        get() = ThemeOverlay.Auvio

    override fun createViewHolder(parent: View): AuvioMediaViewHolder {
        return AuvioMediaViewHolder(parent)
    }

    /**
     * The span is fixed at construction; spanCount and position do not affect it.
     */
    override fun pick(spanCount: Int, position: Int): Int = spanSize

    override fun bindView(holder: AuvioMediaViewHolder) {
        with(holder) {
            // The listener is replaced at every bind, so a reused holder calls back with the item
            // bound last.
            clickableContainer.setOnClickListener {
                onClick(this@AuvioMediaItem, it)
            }
            // Null when the media has no image collection or illustration; otherwise the URL is
            // built for the small size.
            val imageUrl = media.imageCollection?.illustration?.let { ImageUrlFormatter.format(it, ImageSize.SMALL) }
            val imageLoader = ImageLoaderProvider.get(illustration.context)
            val requestBuilder = LoadRequest.ImageRequestBuilder(illustration.context).source(imageUrl).into(illustration)
            requestBuilder.placeholderImage(DrawableRes.image_placeholder)
            requestBuilder.errorImage(DrawableRes.image_placeholder)
            requestBuilder.fallbackImage(DrawableRes.image_placeholder)
            imageLoader.enqueue(requestBuilder.build())
            // A missing rating maps to resource 0, which clears the icon; the view is then hidden
            // (isVisible false means GONE) so it takes no space.
            val csaIconResId = media.contentRating?.iconResId ?: 0
            csaIcon.setImageResource(csaIconResId)
            csaIcon.isVisible = csaIconResId != 0

            // Channel label in upper case followed by the genre, or whichever of the two is present
            var categoryLabel = media.channel?.label
            val genre = media.genre
            // For channel "news" and genre "Sport" the text is "NEWS - Sport"; with a channel but
            // no genre the channel label is kept as given, not upper-cased; with no channel the
            // genre alone is shown, which may itself be null or empty.
            if (!categoryLabel.isNullOrEmpty()) {
                if (!genre.isNullOrEmpty()) {
                    categoryLabel = categoryLabel.uppercase(Locale.FRENCH) + " - " + genre
                }
            } else {
                categoryLabel = genre
            }
            category.text = categoryLabel

            title.text = media.title
            subtitle.text = media.subtitle
            // Day, month and two-digit year separated by dots; a null date leaves the field empty.
            displayDate.text = media.publishedFrom?.format(dateFormat)
            duration.text = media.durationMilliseconds?.formatDuration()
        }
    }

    override fun onViewRecycled(holder: AuvioMediaViewHolder) {
        holder.recycle()
    }

    /**
     * Only the widget id and media id are compared, so a changed title, index, position or span
     * for the same media is not a content change here.
     */
    override fun areContentsSame(newItem: AuvioMediaItem): Boolean = widgetId == newItem.widgetId && media.id == newItem.media.id

    class AuvioMediaViewHolder(parent: View): ItemViewHolder(parent) {
        val clickableContainer: View = itemView.findViewById(ViewIds.clickable_container)
        val illustration: ImageView = itemView.findViewById(ViewIds.illustration)
        val csaIcon: ImageView = itemView.findViewById(ViewIds.csa_icon)
        val category: TextView = itemView.findViewById(ViewIds.category)
        val title: TextView = itemView.findViewById(ViewIds.title)
        val subtitle : TextView = itemView.findViewById(ViewIds.subtitle)
        val displayDate: TextView = itemView.findViewById(ViewIds.display_date)
        val duration : TextView = itemView.findViewById(ViewIds.duration)

        /**
         * Called from onViewRecycled; drops the drawable so the next bind starts from an empty
         * illustration.
         */
        fun recycle() {
            ImageCleaner.clear(illustration)
            illustration.setImageDrawable(null)
        }
    }

    /**
     * Hours (taken modulo 24) and minutes appear only when above zero; seconds appear only with no
     * hours and under 6 minutes. For 3,725,000 ms hours is 1 and minutes 2, giving "1 h 2 min";
     * for 330,000 ms it is 0 h, 5 min, 30 s, giving "5 min 30 s"; 0 ms gives an empty string.
     */
    fun Long.formatDuration(): String {
        val builder = StringBuilder()
        val hours = (this / (1000 * 60 * 60) % 24)
        if (hours > 0L) {
            builder.append(hours).append(" h")
        }
        val minutes = (this / (1000 * 60) % 60)
        if (minutes > 0L) {
            if (builder.isNotEmpty()) {
                builder.append(' ')
            }
            builder.append(minutes).append(" min")
        }
        if (hours == 0L && minutes < 6L) {
            val seconds = (this / 1000 % 60)
            if (seconds > 0L) {
                if (builder.isNotEmpty()) {
                    builder.append(' ')
                }
                builder.append(seconds).append(" s")
            }
        }
        return builder.toString()
    }

    /**
     * Compares every constructor value, the click action included, which is stricter than
     * areContentsSame.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuvioMediaItem) return false

        if (widgetId != other.widgetId) return false
        if (widgetTitle != other.widgetTitle) return false
        if (widgetPosition != other.widgetPosition) return false
        if (media != other.media) return false
        if (mediaIndex != other.mediaIndex) return false
        if (mediaClickAction != other.mediaClickAction) return false
        if (spanSize != other.spanSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + widgetTitle.hashCode()
        result = 31 * result + widgetPosition.hashCode()
        result = 31 * result + media.hashCode()
        result = 31 * result + mediaIndex.hashCode()
        result = 31 * result + mediaClickAction.hashCode()
        result = 31 * result + spanSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuvioMediaItem(widgetId=$widgetId, widgetTitle=$widgetTitle, widgetPosition=$widgetPosition, media=$media, mediaIndex=$mediaIndex, mediaClickAction=$mediaClickAction, spanSize=$spanSize)"
    }

    companion object {
        /**
         * Shared by all items; DateTimeFormatter is immutable, so one instance serves every bind.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yy", Locale.FRENCH)
        /**
         * Argument order must match mediaClickAction: media, its index, widget id, widget title,
         * widget position.
         */
        private fun onClick(item: AuvioMediaItem, view: View) {
            item.mediaClickAction.invoke(item.media, item.mediaIndex, item.widgetId, item.widgetTitle, item.widgetPosition)
        }
    }
}
