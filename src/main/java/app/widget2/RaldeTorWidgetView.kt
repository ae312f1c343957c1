/*
 * Shows one Article as a non-headline banner card inside a ComposeView. ViewHolder.bind reads the
 * article's media type, illustration image, dossier label, title, relative date and reading time
 * into an ArticleWidgetUiModel. It then renders RaldeTorWidget inside AppTheme, and a tap passes
 * the same Article back to onArticleClick.
 */
package app.widget2

import androidx.compose.ui.platform.ComposeView
import app.di2.LayoutIds
import app.icons.AppTheme
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.RelativeDateFormatter
import android.view.View
import raldetor.RaldeTorWidget
import be.galtavia.client.entity.article.Article
import widget.ArticleWidgetUiModel
import widget.MediaType
import imageloader.ImageFormat
import imageloader.ImageSize
import imageloader.ImageSelector
import imageloader.ImageUrlFormatter

data class RaldeTorWidgetView(
    val widgetId: String,
    val article: Article,
    val onArticleClick: (Article) -> Unit
) : AdapterItem2<RaldeTorWidgetView, RaldeTorWidgetView.ViewHolder> {

    override val itemType: Int get() = LayoutIds.widget_component_big_banner_article
    /**
     * This item never reports itself as live.
     */
    override val isLive: Boolean get() = false

    /**
     * Equality of content rests on widgetId alone, so a changed article under the same id is not
     * rebound through this check.
     */
    override fun areContentsSame(other: RaldeTorWidgetView): Boolean = widgetId == other.widgetId

    override fun bindView(holder: ViewHolder) {
        holder.bind(article, onArticleClick)
    }

    override fun createViewHolder(view: View) = ViewHolder(view as ComposeView)

    class ViewHolder(val composeView: ComposeView) : ItemViewHolder(composeView) {

        fun bind(article: Article, onArticleClick: (Article) -> Unit) {
            // Because the when is used as a value, each Article.Type must map to a MediaType, and
            // an added type fails to compile until a branch exists.
            val type = when (article.type) {
                be.galtavia.client.entity.article.Article.Type.STANDARD -> MediaType.Written
                be.galtavia.client.entity.article.Article.Type.VIDEO -> MediaType.Video
                be.galtavia.client.entity.article.Article.Type.AUDIO -> MediaType.Audio
            }
            // The illustration-format image is picked from the article's collection and then
            // formatted as a large URL.
            val imageUrl = ImageUrlFormatter.format(ImageSelector.select(article.imageCollection, ImageFormat.ILLUSTRATION), ImageSize.LARGE)
            val category = article.dossierLabel
            val isRedactedByTeamRedactionInfo = article.redactedByTeamRedactionInfo
            val title = article.title
            // With no majorUpdatedAt, date stays null instead of being formatted.
            val date = article.majorUpdatedAt?.let { RelativeDateFormatter.format(it) }
            val readingTime = article.readingTime
            val uiModel = ArticleWidgetUiModel(
                isHeadline = false,
                imageUrl = imageUrl,
                category = category,
                isRedactedByTeamRedactionInfo = isRedactedByTeamRedactionInfo,
                title = title,
                date = date,
                readingTime = readingTime,
                type = type,
                onClick = { onArticleClick(article) }
            )
            // Each call replaces the previous composition, so a recycled holder renders only its
            // newest article.
            composeView.setContent {
                AppTheme {
                    RaldeTorWidget(uiModel)
                }
            }
        }
    }
}
