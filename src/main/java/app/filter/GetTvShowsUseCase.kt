/*
 * Builds one day of programme-guide items for a channel. invoke records the channel and a start at
 * 05:00 of the given day, fetches, sorts and caches that day's shows, then caches ad sources from
 * metadata. It returns the shows filtered by time window and track type, with ad placeholders
 * inserted. getShows re-filters the cached day without fetching again, but only after invoke has
 * cached shows once; before that the lateinit fields throw. A failed or ad-less metadata lookup
 * leaves the previously cached ad sources in place.
 */
package app.filter

import advertising.AdType
import advertising.DeferredAdLoader
import advertising.createAdParams
import app.channels.ChannelModel
import app.channels.ScheduleWindow
import app.channels.TrackType
import app.mapping.toEpgShows
import app.metadata.Metadata
import app.metadata3.GetEpgMetadataUseCase
import app.resources2.Result
import app.scheduling.SchedulingRepository
import be.galtavia.client.entity.media.Scheduling
import be.galtavia.pratik.RtbfDateTime
import be.galtavia.usecases.epg.entities.EpgItem
import timber.log.Timber

class GetTvShowsUseCase(
    private val schedulingRepository: SchedulingRepository,
    private val metadataUseCase: GetEpgMetadataUseCase,
) {
    private lateinit var selectedChannel: ChannelModel
    private lateinit var fromDateTime: RtbfDateTime
    private lateinit var cachedShows : List<EpgItem.Show>
    /**
     * Null means no ad of that kind is inserted. Both are set only when metadata has smartAds and
     * are never reset to null afterwards.
     */
    private var leaderboardAd: DeferredAdLoader.AdSource? = null
    private var imuAd: DeferredAdLoader.AdSource? = null

    /**
     * Both ad sources are built from the same metadata; invoke ignores this result, so an ad
     * failure never fails the show list.
     */
    private suspend fun cacheAds(): Result<Unit, Unit> {
        val result = getMetadata()

        when (result) {
            is Result.Success -> {
                result.success.let { metadata ->
                    metadata.smartAds?.let {
                        leaderboardAd = createAdParams(AdType.LEADERBOARD, metadata);
                        imuAd = createAdParams(AdType.IMU, metadata)
                    }
                }

                return Result.Success(Unit)
            }

            is Result.Failure -> {
                Timber.e("Unable to retrieved the metadata")

                return Result.Failure(Unit)
            }
        }
    }

    private suspend fun cacheShows(): Result<Unit, Unit> {
        val shows  = schedulingRepository.fetchSchedulingsInRange(
            selectedChannel.id,
            fromDateTime,
            fromDateTime.tomorrow(),
            500)

        when(shows) {
            is Result.Success -> {
                val shows = shows.success;

                // An empty schedule counts as failure, so cachedShows keeps its previous value or
                // stays uninitialised.
                if (shows.isEmpty()) {
                    Timber.w("Received un empty list of TV-show")
                    return Result.Failure(Unit)
                }

                // Sorting by scheduledAt must come before flagOngoingShows, which compares each
                // show with its neighbour in list order.
                cachedShows =
                    flagOngoingShows(shows.sortedWith(ShowScheduleComparator()).toEpgShows())

                return Result.Success(Unit)
            }
            is Result.Failure -> {
                Timber.w("Unable to retrieved the TV-show list")
                return Result.Failure(Unit)
            }
        }
    }

    suspend fun getMetadata(): Result<Metadata, Unit> {
        val result = metadataUseCase();

        if (result is Result.Success)  {
            return Result.Success(result.success)
        }

        Timber.e("Unable to retrieved the metadata")
        return Result.Failure(Unit)
    }

    /**
     * Time filtering runs first, then track type, then ad insertion, so ad positions count only
     * the shows that survived both filters.
     */
    fun getShows(timeFilter: ScheduleWindow, showTypeFilter: TrackType): List<EpgItem> {
        return addAdPlaceholders(filterByShowType(
            shows = filterByTimeSlot(
                cachedShows,
                window = timeFilter
            ),
            showType = showTypeFilter
        ))
    }


    private fun addAdPlaceholders(items: List<EpgItem>): List<EpgItem> {
        val itemWithAd = items.toMutableList()
        val size = items.size;

        // Inserting at 12, then 7, then 2 works because each insert shifts only later items;
        // conditions use the pre-insert size. With 15 shows, the ads end at 2, 8 and 14, and the
        // leaderboard at 0 then shifts them to 3, 9 and 15.
        imuAd?.let {
            // 4 positions between 3 imu
            if (size > 12) {
                itemWithAd.add(12, EpgItem .Ad(it))
            }

            if (size > 7) {
                itemWithAd.add(7, EpgItem .Ad(it))
            }

            if (size > 2) {
                itemWithAd.add(2, EpgItem .Ad(it))
            }
        }

        leaderboardAd?.let {
            itemWithAd.add(0, EpgItem.Ad(it))
        }

        return itemWithAd
    }

    private fun filterByShowType(
        shows: List<EpgItem.Show>,
        showType: TrackType
    ): List<EpgItem.Show> {
        // All keeps every show; each other track type keeps only shows whose tags contain it.
        return shows.filter { show ->
                when (showType) {
                    TrackType.All -> {
                        true
                    }

                    TrackType.AudioDescription,
                    TrackType.Subtitle,
                    TrackType.MultilingualVersion -> {
                        show.tags.contains(showType)
                    }
                }
            }
    }

    private fun filterByTimeSlot(
        shows: List<EpgItem.Show>,
        window: ScheduleWindow
    )
            : List<EpgItem.Show> {
        // AllDay cuts at 05:00, Now at fromDateTime.now() and Evening at 19:00. A show is kept
        // when its end is after the cutoff, so with Evening a show from 18:30 to 19:30 stays and
        // one from 17:00 to 19:00 is dropped.
        val now = when (window) {
            ScheduleWindow.AllDay -> fromDateTime
            ScheduleWindow.Now -> fromDateTime.now()
            ScheduleWindow.Evening -> fromDateTime.withTime(19)
        }

        return shows.filter { show ->
            show.end > now
        };
    }

    //Mark ongoing show, we got multiple show that can be ongoing
    private fun flagOngoingShows(shows: List<EpgItem.Show>): List<EpgItem.Show> {
        // The check reads the original list, so in any run of consecutive live shows only the last
        // keeps isLive. For example, [true, true, true] becomes [false, false, true].
        return shows.mapIndexed { i, i_show ->
            if (i + 1 < shows.size && i_show.isLive) {
                if (shows[i + 1].isLive) {
                    return@mapIndexed i_show.copy(isLive = false);
                }
            }

            return@mapIndexed i_show;
        };
    }

    private class ShowScheduleComparator : Comparator<Scheduling>
    {
        /**
         * compareValues orders null before non-null, so schedulings without scheduledAt sort to
         * the front.
         */
        override fun compare(p0: Scheduling?, p1: Scheduling?): Int {
            return compareValues(p0?.scheduledAt, p1?.scheduledAt)
        }
    }

    suspend operator fun invoke(
        channel: ChannelModel,
        time: RtbfDateTime,
        timeFilter: ScheduleWindow,
        showTypeFilter: TrackType,
    ): Result<List<EpgItem>, Unit> {
        // These must be set before cacheShows and getShows read them. Whatever hour the caller
        // passes, the day start is forced to 05:00.
        selectedChannel = channel;
        fromDateTime = time.withTime(hour = 5);

        val result = cacheShows()

        when(result) {
            is Result.Failure -> {
                return Result.Failure(Unit);
            }
            else -> {

            }
        }

        // Ads are refreshed only after shows succeed. A metadata failure is logged but still
        // returns Success with the shows, possibly with no ads.
        cacheAds();

        return Result.Success(getShows(timeFilter, showTypeFilter))
    }
}
