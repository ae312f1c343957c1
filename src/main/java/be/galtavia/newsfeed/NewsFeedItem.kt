/*
 * Defines the closed set of news feed row models: a date header, an article with an optional ad
 * source, a leaderboard ad, and day start and day end markers. Each of the two markers wraps the
 * header of its day, so a `when` over NewsFeedItem has to handle every kind.
 */
package be.galtavia.newsfeed

import advertising.DeferredAdLoader
import be.galtavia.client.entity.article.Article
import java.time.LocalDate

sealed class NewsFeedItem {

    data class DateHeaderModel(
        private val date: LocalDate,
        private val isFirst: Boolean,
    ) : NewsFeedItem() {

        fun getDate() = date

        fun isFirst() = isFirst
    }

    data class ArticleModel(
        private val article: Article,
        private val adParams: DeferredAdLoader.AdSource?,
    ) : NewsFeedItem() {

        fun getAdParams() = adParams

        fun getArticle() = article
    }

    data class AdLeaderboardModel(
        private val adParams: DeferredAdLoader.AdSource,
    ) : NewsFeedItem() {
        fun getAdParams() = adParams
    }

    data class DayEndModel(val dateHeader: DateHeaderModel) : NewsFeedItem()

    data class DayStartModel(val dateHeader: DateHeaderModel) : NewsFeedItem()
}
