/*
 * Describes one podcast article card in a horizontal widget row. The item holds the widget id, the
 * article and a click callback. Its ViewHolder finds the card's views once and hands them to
 * ArticleViewHolder through getter overrides. The overrides expose the article, the callback and
 * the views to the base types, and nothing in this file binds data itself.
 */
package app.widget2

import android.view.View
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import imageloader.ImageFormat
import imageloader.ImageSize
import app.ui2.AdapterItem
import app.ui2.ArticleViewHolder
import be.galtavia.client.entity.article.Article

data class HorizontalPodcastItem(
    val widgetId: String,
    private val article: Article,
    val articleClickAction: (Int, Article) -> Unit
) : AdapterItem<HorizontalPodcastItem, HorizontalPodcastItem.ViewHolder>() {
    override val itemType: Int get() = LayoutIds.widget_component_horizontal_podcast_item
    /**
     * The widget id is the stable key, so two items with the same widget id share a key even when
     * their articles differ.
     */
    override fun getStableKey() = widgetId
    override fun getArticle() = article
    override fun getOnItemClick() = articleClickAction

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : ArticleViewHolder(view) {
        private val dossierView: TextView = view.findViewById(ViewIds.category)
        private val titleView: TextView = view.findViewById(ViewIds.title)
        private val dateView: TextView = view.findViewById(ViewIds.display_date)
        private val readingTimeView: TextView = view.findViewById(ViewIds.reading_time)
        private val clickableView: View = view.findViewById(ViewIds.clickable_container)
        private val imageConfiguration: ImageConfiguration = ImageConfiguration(
            imageView = view.findViewById(ViewIds.illustration),
            format = ImageFormat.ILLUSTRATION,
            size = ImageSize.MEDIUM
        )
        /**
         * This view is returned below as the caption view, though it is looked up under the bullet
         * separator id.
         */
        private val captionView: View = view.findViewById(ViewIds.bullet_separator)
        override fun getDossierView() = dossierView
        override fun getTitleView() = titleView
        override fun getDateView() = dateView
        override fun getReadingTimeView() = readingTimeView
        override fun getClickableView() = clickableView
        override fun getImageConfiguration() = imageConfiguration
        override fun getCaptionView() = captionView
    }
}
