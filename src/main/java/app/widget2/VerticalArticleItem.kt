/*
 * Adapter item for a vertical article card. It supplies the layout id, a fixed span size, widgetId
 * as stable key, the article and its click callback. Its view holder hands the ArticleViewHolder
 * base class the views found in the layout, plus a small-size illustration image configuration.
 */
package app.widget2

import app.ui2.AdapterItem
import app.ui2.ArticleViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import be.galtavia.client.entity.article.Article
import imageloader.ImageFormat
import imageloader.ImageSize
import app.di2.LayoutIds
import app.di2.ViewIds

data class VerticalArticleItem(
    val widgetId: String,
    private val article: Article,
    private val articleClickAction: (Int, Article) -> Unit,
    val spanSize: Int,
) :
    AdapterItem<VerticalArticleItem, VerticalArticleItem.ViewHolder>() {

    override fun createViewHolder(view: View) = ViewHolder(view)

    override val itemType: Int get() = LayoutIds.widget_component_vertical_article_item

    /**
     * Both maxSpan and minSpan are ignored and the constructor value is returned as is, so a
     * spanSize of 2 yields 2 even when maxSpan is 1.
     */
    override fun pick(maxSpan: Int, minSpan: Int) = spanSize

    /**
     * The key depends on widgetId alone, so items built from different articles with the same
     * widgetId share a key.
     */
    override fun getStableKey(): String = widgetId

    override fun getOnItemClick() = articleClickAction

    override fun getArticle(): Article = article

    class ViewHolder(view: View) : ArticleViewHolder(view) {

        private val dossierView: TextView = view.findViewById(ViewIds.category)
        private val dateView: TextView = view.findViewById(ViewIds.display_date)
        private val readingTimeView: TextView = view.findViewById(ViewIds.reading_time)
        /**
         * The bullet separator view is what this holder returns as its caption view.
         */
        private val captionView: View = view.findViewById(ViewIds.bullet_separator)
        private val titleView: TextView = view.findViewById(ViewIds.title)
        private val typeIcon: ImageView = view.findViewById(ViewIds.illustration_icon)
        private val clickableView: View = view
        override fun getDossierView() = dossierView
        override fun getDateView() = dateView
        override fun getReadingTimeView() = readingTimeView
        override fun getCaptionView() = captionView
        override fun getTitleView() = titleView
        override fun getTypeIcon() = typeIcon
        override fun getClickableView() = clickableView
        private val illustrationHolder =
            ImageConfiguration(
                view.findViewById(ViewIds.illustration),
                ImageFormat.ILLUSTRATION,
                ImageSize.SMALL,
            )

        override fun getImageConfiguration(): ImageConfiguration = illustrationHolder
    }
}
