/*
 * Pages news feed items into a RecyclerView and picks a row layout and holder for each kind of
 * item. getItemViewType maps each item to a layout id, onCreateViewHolder inflates that same id
 * and chooses the holder from it, and onBindViewHolder feeds the item's data into that holder.
 * Some article rows get an ad layout, based on how many articles come before them. Date headers
 * are reported as sticky. Diffing matches articles by id but always treats their contents as
 * changed, so they are rebound with a shared payload.
 */
package be.galtavia.newsfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import advertising.AdLoaderListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.ui2.StickyHeaderCallback
import be.galtavia.client.entity.article.Article
import be.galtavia.newsfeed.NewsFeedArticleItem.NewsFeedArticleViewHolder
import androidx.paging.PagingDataAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.util.Locale
import androidx.core.view.ViewCompat

class NewsFeedAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val articleClickAction: (position: Int, article: Article) -> Unit,
    private val adLoaderListener: AdLoaderListener
): PagingDataAdapter<NewsFeedItem, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaderCallback {

    object DiffCallback: DiffUtil.ItemCallback<NewsFeedItem>() {
        // Same contents: articles are never treated as unchanged
        override fun areContentsTheSame(oldItem: NewsFeedItem, newItem: NewsFeedItem): Boolean {
            return if (oldItem is NewsFeedItem.ArticleModel) false else oldItem == newItem
        }

        // Same items: articles are matched by id
        override fun areItemsTheSame(oldItem: NewsFeedItem, newItem: NewsFeedItem): Boolean {
            // Non-article items fall back to equals, so one model's equality decides both identity
            // and contents.
            return if (oldItem is NewsFeedItem.ArticleModel && newItem is NewsFeedItem.ArticleModel) {
                oldItem.getArticle().id == newItem.getArticle().id
            } else {
                oldItem == newItem
            }
        }

        // Change payload
        override fun getChangePayload(oldItem: NewsFeedItem, newItem: NewsFeedItem): Any? {
            // Articles and leaderboard ads get the same marker object as payload. A non-null
            // payload lets RecyclerView rebind the change into the existing holder.
            return when (oldItem) {
                is NewsFeedItem.ArticleModel -> NewsFeedAdapter.placeholder
                is NewsFeedItem.AdLeaderboardModel -> NewsFeedAdapter.placeholder
                else -> null
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // peek does not trigger page loading, and an unloaded placeholder (null) is never sticky.
        return peek(position) is NewsFeedItem.DateHeaderModel
    }

    fun isAdPosition(position: Int): Boolean {
        // Number of articles up to and including the given position
        val index = when {
            // Positions beyond 30 never carry an ad. This also caps the counting below at 31
            // peeks.
            position > 30 -> return false
            position < 0 -> 0
            else -> {
                (0..position).count { peek(it) is NewsFeedItem.ArticleModel }
            }
        }

        // Example: header at 0 and articles at 1, 2 and 3 give a count of 3 at position 3, so that
        // article gets the ad layout. An article at position 5 after a day marker at 4 gives 4,
        // which is not an ad slot.
        return when (index) {
            in adPositions -> true
            else -> false
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(val newsFeedItem = peek(position)) {
            is NewsFeedItem.ArticleModel -> {
                // An ad row needs both an ad slot and non-null ad parameters. Otherwise the plain
                // article layout is used.
                val isArticleAd = isAdPosition(position) && newsFeedItem.getAdParams() != null
                if (isArticleAd) LayoutIds.news_feed_article_with_imu_item else LayoutIds.widget_component_news_feed_article_item
            }
            is NewsFeedItem.DateHeaderModel -> LayoutIds.news_feed_date_header
            is NewsFeedItem.DayStartModel -> LayoutIds.news_feed_day_start_item
            is NewsFeedItem.DayEndModel -> LayoutIds.news_feed_day_end_item
            is NewsFeedItem.AdLeaderboardModel -> LayoutIds.ad_leaderboard_item
            // A null from peek, such as a not-yet-loaded placeholder, has no layout and throws.
            null -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsFeedArticleViewHolder -> {
                // getItem, unlike peek, counts as an access, so paging can load more pages near
                // this position.
                val item = getItem(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                val newsFeedItem = item as NewsFeedItem.ArticleModel

                // Only the first row of the whole list is marked START. Every other article is
                // MIDDLE.
                val timelinePosition = if (position == 0) NewsFeedArticleItem.ArticlePosition.START else
                    NewsFeedArticleItem.ArticlePosition.MIDDLE
                if (holder is NewsFeedAdViewHolder) {
                    // The !! relies on getItemViewType choosing the ad layout only when
                    // getAdParams was non-null.
                    holder.bindAd(position, newsFeedItem.getArticle(), newsFeedItem.getAdParams()!!, articleClickAction)
                } else {
                    holder.bind(newsFeedItem.getArticle(), articleClickAction)
                }

                holder.setTimelinePosition(timelinePosition)
            }

            is DateHeaderViewHolder -> {
                // peek is used here, so binding a header does not count as an access for paging.
                val homeFeedItem = peek(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                homeFeedItem as NewsFeedItem.DateHeaderModel
                holder.bind(homeFeedItem.getDate())
            }

            is AdLeaderboardViewHolder -> {
                val item = getItem(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                item as NewsFeedItem.AdLeaderboardModel
                holder.bind(item.getAdParams())
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself the layout resource id, so it is inflated directly.
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            LayoutIds.widget_component_news_feed_article_item -> NewsFeedArticleViewHolder(view)
            LayoutIds.news_feed_article_with_imu_item -> NewsFeedAdViewHolder(view, lifecycleOwner, adLoaderListener)
            LayoutIds.news_feed_date_header -> DateHeaderViewHolder(view)
            // Day start and end markers share one holder that binds nothing, so onBindViewHolder
            // has no branch for them.
            LayoutIds.news_feed_day_start_item, LayoutIds.news_feed_day_end_item -> DayMarkerViewHolder(view)
            LayoutIds.ad_leaderboard_item -> AdLeaderboardViewHolder(lifecycleOwner, view, adLoaderListener)
            else -> throw IllegalStateException("Unknown view type")

        }
    }

    class DateHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val dayOfWeekView: TextView = itemView.findViewById(ViewIds.day_of_week)
        private val dateView: TextView = itemView.findViewById(ViewIds.date)

        init {
            // Marks each date row as a heading so accessibility services can jump between days.
            ViewCompat.setAccessibilityHeading(itemView, true)
        }

        fun bind(date: LocalDate) {
            dayOfWeekView.text = DAY_FORMATTER.format(date)
            dateView.text = DATE_FORMATTER.format(date)
        }

        companion object {
            /**
             * Both formatters use French whatever the device locale: the full weekday name, and
             * the date as day, full month name and four-digit year.
             */
            val DAY_FORMATTER: DateTimeFormatter =
                DateTimeFormatterBuilder()
                    .appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
                    .toFormatter(Locale.FRENCH)

            val DATE_FORMATTER: DateTimeFormatter =
                DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH)
        }
    }

    class DayMarkerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    companion object {

        val DIFF_CALLBACK = DiffCallback
        /**
         * Identity-only marker used as change payload. It carries no data.
         */
        private val placeholder = Any()
        /**
         * Counts of articles, not raw positions, at which an article row gets the ad layout. All
         * are reachable under the 30-position cap.
         */
        private val adPositions = intArrayOf(3, 8, 13)
    }
}
