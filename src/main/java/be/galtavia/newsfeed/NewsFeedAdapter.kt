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
import be.galtavia.newsfeed.ArticleItem.NewsFeedArticleViewHolder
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
): PagingDataAdapter<NewsFeedModel, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    StickyHeaderCallback {

    object DiffCallback: DiffUtil.ItemCallback<NewsFeedModel>() {
        // Same contents: articles are never treated as unchanged
        override fun areContentsTheSame(oldItem: NewsFeedModel, newItem: NewsFeedModel): Boolean {
            // Articles never compare as unchanged, so every diff rebinds them even when the id
            // matches; only the old item's type is checked.
            return if (oldItem is NewsFeedModel.ArticleModel) false else oldItem == newItem
        }

        // Same items: articles are matched by id
        override fun areItemsTheSame(oldItem: NewsFeedModel, newItem: NewsFeedModel): Boolean {
            // Ids are compared only when both sides are articles; mixed or other types fall back
            // to equality.
            return if (oldItem is NewsFeedModel.ArticleModel && newItem is NewsFeedModel.ArticleModel) {
                oldItem.article.id == newItem.article.id
            } else {
                oldItem == newItem
            }
        }

        // Change payload
        override fun getChangePayload(oldItem: NewsFeedModel, newItem: NewsFeedModel): Any? {
            // Articles and leaderboard ads share one non-null payload object; every other type
            // gets null.
            return when (oldItem) {
                is NewsFeedModel.ArticleModel -> NewsFeedAdapter.placeholder
                is NewsFeedModel.AdLeaderboardModel -> NewsFeedAdapter.placeholder
                else -> null
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        return peek(position) is NewsFeedModel.DateHeaderModel
    }

    fun isAdPosition(position: Int): Boolean {
        // Number of articles up to and including the given position
        val index = when {
            // Positions past 30 never take an ad, which also caps the count below at 31 items.
            position > 30 -> return false
            // A negative position counts zero articles, which matches no ad slot.
            position < 0 -> 0
            else -> {
                (0..position).count { peek(it) is NewsFeedModel.ArticleModel }
            }
        }

        // Headers and day markers are not counted: with a header at 0 and articles at 1 to 3,
        // position 3 is the third article and takes an ad.
        return when (index) {
            in adPositions -> true
            else -> false
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(val newsFeedItem = peek(position)) {
            is NewsFeedModel.ArticleModel -> {
                // The ad layout needs both an ad slot and ad params; onBindViewHolder relies on
                // this when it unwraps adParams.
                val isArticleAd = isAdPosition(position) && newsFeedItem.adParams != null
                // Layout ids double as view types; onCreateViewHolder inflates the view type
                // directly.
                if (isArticleAd) layoutIds.news_feed_article_with_imu_item else layoutIds.widget_component_news_feed_article_item
            }
            is NewsFeedModel.DateHeaderModel -> layoutIds.news_feed_date_header
            is NewsFeedModel.DayStartModel -> layoutIds.news_feed_day_start_item
            is NewsFeedModel.DayEndModel -> layoutIds.news_feed_day_end_item
            is NewsFeedModel.AdLeaderboardModel -> layoutIds.ad_leaderboard_item
            null -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsFeedArticleViewHolder -> {
                val item = getItem(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                val newsFeedItem = item as NewsFeedModel.ArticleModel

                // Only the first row of the list is marked as the start of the timeline.
                val timelinePosition = if (position == 0) ArticleItem.ArticlePosition.START else
                    ArticleItem.ArticlePosition.MIDDLE
                if (holder is NewsFeedAdViewHolder) {
                    holder.bindAd(position, newsFeedItem.article, newsFeedItem.adParams!!, articleClickAction)
                } else {
                    holder.bind(newsFeedItem.article, articleClickAction)
                }

                holder.setTimelinePosition(timelinePosition)
            }

            is DateHeaderViewHolder -> {
                val homeFeedItem = peek(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                homeFeedItem as NewsFeedModel.DateHeaderModel
                holder.bind(homeFeedItem.date)
            }

            is AdLeaderboardViewHolder -> {
                val item = getItem(position)
                    ?: throw IllegalArgumentException("Unexpected placeholder at position $position")
                item as NewsFeedModel.AdLeaderboardModel
                holder.bind(item.adParams)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            layoutIds.widget_component_news_feed_article_item -> NewsFeedArticleViewHolder(view)
            layoutIds.news_feed_article_with_imu_item -> NewsFeedAdViewHolder(view, lifecycleOwner, adLoaderListener)
            layoutIds.news_feed_date_header -> DateHeaderViewHolder(view)
            // Day start and end share a holder with no bind step.
            layoutIds.news_feed_day_start_item, layoutIds.news_feed_day_end_item -> DayMarkerViewHolder(view)
            layoutIds.ad_leaderboard_item -> AdLeaderboardViewHolder(lifecycleOwner, view, adLoaderListener)
            else -> throw IllegalStateException("Unknown view type")

        }
    }

    class DateHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val dayOfWeekView: TextView = itemView.findViewById(viewIds.day_of_week)
        private val dateView: TextView = itemView.findViewById(viewIds.date)

        init {
            ViewCompat.setAccessibilityHeading(itemView, true)
        }

        fun bind(date: LocalDate) {
            dayOfWeekView.text = DAY_FORMATTER.format(date)
            dateView.text = DATE_FORMATTER.format(date)
        }

        companion object {
            /**
             * Full French weekday name, such as lundi.
             */
            val DAY_FORMATTER: DateTimeFormatter =
                DateTimeFormatterBuilder()
                    .appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL)
                    .toFormatter(Locale.FRENCH)

            /**
             * Day without leading zero, full French month name, four-digit year.
             */
            val DATE_FORMATTER: DateTimeFormatter =
                DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH)
        }
    }

    class DayMarkerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    companion object {

        val DIFF_CALLBACK = DiffCallback
        private val placeholder = Any()
        /**
         * Article counts, starting at 1, that take the ad layout; a value above 31 could never be
         * reached because of the position cap.
         */
        private val adPositions = intArrayOf(3, 8, 13)
    }
}
