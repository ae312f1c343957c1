/*
 * Shows one article in a horizontal row built from classic Android views rather than Compose. The
 * item supplies a stable key, the article and a click callback through overrides. Its holder looks
 * up each child view once when it is created, then exposes them through getters that the
 * ArticleViewHolder base reads. The illustration is set to the illustration format at medium size.
 */
package app.widget2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di2.LayoutIds
import app.di2.ViewIds
import imageloader.ImageFormat
import imageloader.ImageSize
import app.ui2.AdapterItem
import app.ui2.ArticleViewHolder
import be.galtavia.client.entity.article.Article

internal data class HorizontalArticleItem(
    val widgetId: String,
    private val article: Article,
    private val articleClickAction: (Int, Article) -> Unit
) : AdapterItem<HorizontalArticleItem, HorizontalArticleItem.HorizontalArticleViewHolder>() {

    override val itemType: Int get() = LayoutIds.widget_component_horizontal_article_item

    /**
     * The key is the widget id alone, not the article id.
     */
    override fun getStableKey() = widgetId
    override fun getArticle() = article
    override fun getOnItemClick() = articleClickAction

    override fun createViewHolder(view: View): HorizontalArticleViewHolder =
        HorizontalArticleViewHolder(view)

    internal class HorizontalArticleViewHolder(view: View) : ArticleViewHolder(view) {
        // Each lookup runs once per holder, and since these properties are non-null, a layout
        // missing any of these ids fails when the holder is constructed.
        val categoryView: TextView = view.findViewById(ViewIds.category)
        private val titleView: TextView = view.findViewById(ViewIds.title)
        val displayDateView: TextView = view.findViewById(ViewIds.display_date)
        private val readingTimeView: TextView = view.findViewById(ViewIds.reading_time)
        val clickableContainer: View = view.findViewById(ViewIds.clickable_container)
        val illustrationHolder: ArticleViewHolder.ImageConfiguration = ArticleViewHolder.ImageConfiguration(
            imageView = view.findViewById(ViewIds.illustration),
            format = ImageFormat.ILLUSTRATION,
            size = ImageSize.MEDIUM
        )
        val illustrationIconView: ImageView = view.findViewById(ViewIds.illustration_icon)
        val bulletSeparatorView: View = view.findViewById(ViewIds.bullet_separator)

        // The bullet separator is returned as the caption view.
        override fun getCaptionView(): View? = bulletSeparatorView

        override fun getDossierView(): TextView = categoryView

        override fun getClickableView(): View = clickableContainer

        override fun getDateView(): TextView = displayDateView

        override fun getTypeIcon(): ImageView? = illustrationIconView

        override fun getImageConfiguration(): ArticleViewHolder.ImageConfiguration? = illustrationHolder

        override fun getReadingTimeView(): TextView = readingTimeView

        override fun getTitleView(): TextView = titleView
    }
}
