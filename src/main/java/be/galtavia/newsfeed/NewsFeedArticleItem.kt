/*
 * Describes one article row in a timeline-style news feed, shown on the blue background overlay.
 * The item holds the article, the click callback, the row's place in a run of articles and a flag
 * for use on the home screen. createViewHolder hands that flag to NewsFeedArticleViewHolder, which
 * supplies the base ArticleViewHolder with its views and its title colour. bindView runs the base
 * binding and then shows or hides the timeline connectors for the row's place.
 */
package be.galtavia.newsfeed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes
import app.theme.ThemeOverlay
import app.ui2.AdapterItem
import app.ui2.ArticleViewHolder
import be.galtavia.client.entity.article.Article
import imageloader.ImageFormat
import imageloader.ImageSize
import java.time.format.DateTimeFormatter

data class NewsFeedArticleItem(
    val widgetId: String,
    private val article: Article,
    val articleClickAction: (position: Int, article: Article) -> Unit,
    val type: ArticlePosition,
    val isUsedInHome: Boolean,
) :
    AdapterItem<NewsFeedArticleItem, NewsFeedArticleItem.NewsFeedArticleViewHolder>() {

    /**
     * START hides the connector above the row and END hides the one below it. MIDDLE shows both,
     * so consecutive rows join into one line.
     */
    enum class ArticlePosition {
        START,
        MIDDLE,
        END,
    }

    override val itemType get() = LayoutIds.widget_component_news_feed_article_item

    override val currentItem get() = ThemeOverlay.BlueBackground

    override fun getArticle() = article

    open class NewsFeedArticleViewHolder(itemView: View) : ArticleViewHolder(itemView) {

        /**
         * The property initializer runs before this constructor body, so this assignment replaces
         * the default false.
         */
        constructor(itemView: View, isUsedInHome: Boolean) : this(itemView) {
            this.isUsedInHome = isUsedInHome
        }

        var isUsedInHome: Boolean = false

        private val categoryView = itemView.findViewById<TextView>(ViewIds.category)
        private val titleView = itemView.findViewById<TextView>(ViewIds.title)
        private val dateView = itemView.findViewById<TextView>(ViewIds.display_date)
        private val readingTimeView = itemView.findViewById<TextView>(ViewIds.reading_time)
        private val clickableContainer = itemView.findViewById<View>(ViewIds.clickable_container)
        private val illustrationHolder = ArticleViewHolder.ImageConfiguration(
            itemView.findViewById<ImageView>(ViewIds.illustration),
            ImageFormat.ILLUSTRATION, ImageSize.SMALL,
        )
        private val illustrationIconView = itemView.findViewById<ImageView>(ViewIds.illustration_icon)
        private val timelineTopView = itemView.findViewById<View>(ViewIds.timeline_top)
        private val timelineBottomView = itemView.findViewById<View>(ViewIds.timeline_bottom)

        override fun bindUpdateDate(article: Article) {
            // Only hour and minute are shown, for example 14:05. A null majorUpdatedAt shows "?".
            getDateView().text = article.majorUpdatedAt?.format(timeFormatter) ?: "?"
        }

        override fun getDossierView() = categoryView

        override fun getClickableView() = clickableContainer
        /**
         * On the home screen, articles with redactedByTeamRedactionInfo get white titles and all
         * others get heading_100. Anywhere else the base colour rule applies.
         */
        override fun getTitleColor(context: Context, article: Article): Int {
            return when (isUsedInHome) {
                true -> if (article.redactedByTeamRedactionInfo) {
                    Color.WHITE
                } else {
                    ContextCompat.getColor(context, ColorRes.heading_100)
                }

                false -> super.getTitleColor(context, article)
            }
        }

        override fun getDateView() = dateView

        override fun getTypeIcon(): ImageView? {
            return illustrationIconView
        }

        override fun getImageConfiguration() = illustrationHolder

        override fun getReadingTimeView() = readingTimeView

        override fun getTitleView(): TextView {
            return titleView
        }

        fun setTimelinePosition(type: ArticlePosition) {
            // The top connector is hidden but still takes up space, so every row keeps the same
            // height. For example, START gives a hidden top and a visible bottom.
            timelineTopView.visibility = if (type == ArticlePosition.START) View.INVISIBLE else View.VISIBLE
            timelineBottomView.visibility = if (type == ArticlePosition.END) View.INVISIBLE else View.VISIBLE
        }

        companion object {

            /**
             * One formatter is shared by all holders; DateTimeFormatter is immutable.
             */
            private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        }
    }

    override fun bindView(viewHolder: NewsFeedArticleViewHolder) {
        // The timeline is set after the base binding, for every bind, because a recycled holder
        // may still show the connectors of its previous row.
        super.bindView(viewHolder)
        viewHolder.setTimelinePosition(type)
    }

    override fun createViewHolder(itemView: View): NewsFeedArticleViewHolder {
        // The home flag has to come from the item here, because the holder's title colour reads
        // it.
        return NewsFeedArticleViewHolder(itemView, isUsedInHome)
    }

    /**
     * The widgetId is returned as the key, not anything from the article.
     */
    override fun getStableKey(): String = widgetId

    override fun getOnItemClick(): (position: Int, article: Article) -> Unit {
        return articleClickAction
    }
}
