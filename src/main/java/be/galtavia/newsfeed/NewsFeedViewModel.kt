/*
 * Drives a paged news feed. It loads the thematic filters, keeps the chosen filter in saved state,
 * and turns each filter choice into a paging stream of articles mixed with day headers, day start
 * and end markers and an optional leaderboard ad. Calling selectFilter writes to the
 * SavedStateHandle, which feeds the articles flow. That flow then fetches metadata, publishes it
 * through selectedArticle and builds a new Pager. refreshFilters only reloads the filter list.
 */
package be.galtavia.newsfeed

import android.os.Parcelable
import advertising.AdType
import advertising.CachingTargetingKeywordsProvider
import advertising.createAdParams
import app.analytics.GemiusAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import be.galtavia.client.entity.settings.ThematicFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.metadata.Metadata
import feature.flags.OnePlusXTracker
import app.resources2.Result
import settings.SettingsRepository
import tracker.TrackerClient
import tracker.logSourceIdEvent
import app.metadata3.GetNewsFeedMetadataUseCase

class NewsFeedViewModel(
    private val getNewsfeedUseCase: ArticlePagingSourceFactory,
    private val settingsRepository: SettingsRepository,
    private val getNewsFeedMetadataUseCase: GetNewsFeedMetadataUseCase,
    private val state: SavedStateHandle,
    private val cimTracker: GemiusAnalytics,
    private val onePlusXTracker: OnePlusXTracker,
    private val trackerClient: TrackerClient,
) : ViewModel() {
    /**
     * Both ad parameter calls share this provider, so each filter's leaderboard and IMU ads use
     * the same keyword source.
     */
    private val targetingKeywordsProvider = CachingTargetingKeywordsProvider(onePlusXTracker, viewModelScope)
    /**
     * Starts as Unit so the filters load once when first observed. Each refreshFilters sets it
     * again, and switchMap starts a fresh load.
     */
    private val refreshTrigger = MutableLiveData(Unit)
    /**
     * Held in the SavedStateHandle under "selected_filter", so the choice survives process
     * recreation. It is null until selectFilter runs, and articles waits through filterNotNull.
     */
    private val selectedFilterState = state.getLiveData<SelectedFilter?>("selected_filter", null)
    private var selectedArticleData = MutableLiveData<Metadata?>()
    val selectedArticle: LiveData<Metadata?>
        get() = selectedArticleData

    val filters: LiveData<kotlin.Result<List<ThematicFilter>>> = refreshTrigger.switchMap {
        liveData {
            // A repository Failure still becomes a success with an empty list. Only a thrown
            // exception becomes a failed Result.
            val filterResult = try {
                kotlin.Result.success(
                    when (val result = settingsRepository.getNewsFeedFilters()) {
                        is Result.Success -> result.success
                        is Result.Failure -> emptyList()
                    }
                )
            } catch (error: Throwable) {
                // Cancellation is rethrown so that cancelling the liveData block is not reported
                // as a failed filter load.
                if (error is CancellationException) throw error
                kotlin.Result.failure(error)
            }
            emit(filterResult)
        }
    }

    /**
     * flatMapLatest drops the previous filter's pager as soon as a new filter arrives.
     */
    val articles: Flow<PagingData<NewsFeedItem>> = selectedFilterState
        .asFlow()
        .filterNotNull()
        .flatMapLatest { selectedFilter ->
            val metadata = when (val result = getNewsFeedMetadataUseCase(selectedFilter.slug)) {
                is Result.Success -> result.success
                is Result.Failure -> null
            }
            // The metadata is set before the pager is built, and it is null when the use case
            // fails.
            selectedArticleData.value = metadata

            val adLeaderboardParams = createAdParams(AdType.LEADERBOARD, metadata, targetingKeywordsProvider)
            val adIfuParams = createAdParams(AdType.IMU, metadata, targetingKeywordsProvider)
            val flow = Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            ) {
                getNewsfeedUseCase.createPagingSource(selectedFilter.slug)
            }.flow.map { pagingData ->
                pagingData
                    .map { feedItem -> NewsFeedItem.ArticleModel(feedItem, adIfuParams) }
                    .insertSeparators { before, after ->
                        val afterDay = after?.getArticle()?.majorUpdatedAt?.toLocalDate() ?: return@insertSeparators null
                        val beforeDay = before?.getArticle()?.majorUpdatedAt?.toLocalDate()
                        if (beforeDay != afterDay) {
                            NewsFeedItem.DateHeaderModel(afterDay, isFirst = before == null)
                        } else {
                            null
                        }
                    }.insertSeparators { before, after ->
                        when {
                            before is NewsFeedItem.ArticleModel && after is NewsFeedItem.DateHeaderModel -> {
                                NewsFeedItem.DayEndModel(after)
                            }

                            before is NewsFeedItem.DateHeaderModel && after is NewsFeedItem.ArticleModel -> {
                                NewsFeedItem.DayStartModel(before)
                            }

                            else -> null
                        }
                    }.let { items ->
                        // Leaderboard ad right after the first day header, only when ad params exist
                        if (adLeaderboardParams != null) {
                            // Goes between the first header and its DayStart, so it appears only
                            // once.
                            items.insertSeparators { before, _ ->
                                if (before is NewsFeedItem.DateHeaderModel && before.isFirst()) {
                                    NewsFeedItem.AdLeaderboardModel(adLeaderboardParams)
                                } else {
                                    null
                                }
                            }
                        } else {
                            items
                        }
                    }
            }

            // Tracking runs on each PagingData emission of this filter's pager.
            flow.onEach { trackArticleSelection(metadata) }
        }
        .cachedIn(viewModelScope)

    fun selectFilter(thematicFilter: ThematicFilter): Boolean {
        val selectedFilter = SelectedFilter(dossierId = thematicFilter.dossierId, slug = thematicFilter.slug)
        // Returns false when the same dossierId and slug are already selected, which avoids
        // rebuilding the feed. Otherwise the write to saved state triggers articles.
        if (selectedFilter == selectedFilterState.value) return false
        state["selected_filter"] = selectedFilter
        return true
    }

    fun getSelectedFilterId(): Long? = selectedFilterState.value?.dossierId

    fun refreshFilters() {
        refreshTrigger.value = Unit
    }

    /**
     * Nothing is tracked for null metadata. The Gemius page view is sent only when gemius data is
     * present.
     */
    private fun trackArticleSelection(article: Metadata?) {
        article?.let {
            it.gemius?.let { gemiusData -> cimTracker.sendPageView(gemiusData) }
            onePlusXTracker.trackArticle(it)

            trackerClient.logSourceIdEvent(it, NewsFeedFragment::class.java.simpleName)
        }
    }

    /**
     * Parcelable so it can live in the SavedStateHandle. Data class equality is what selectFilter
     * compares.
     */
    @Parcelize
    data class SelectedFilter(
        val dossierId: Long,
        val slug: String?,
    ) : Parcelable

    companion object
}
