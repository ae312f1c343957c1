/*
 * Backs a paged archive list of articles, chosen either by a dossier id or by a tag slug, together
 * with the page's metadata. From Params, the constructor picks one query, wraps it in a Pager and
 * caches the resulting flow in viewModelScope. The metadata is fetched once, asynchronously, from
 * the slug. Each PagingData emission launches a coroutine that waits for that metadata and then
 * reports it to the trackers.
 */
package be.galtavia.archive

import app.analytics.GemiusAnalytics
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import articles.ArticleQueryProvider
import be.galtavia.client.entity.article.Article
import app.coroutines.launchCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.ui2.asLiveData
import app.metadata.Metadata
import app.resources2.Result
import tracker.TrackerClient
import tracker.logSourceIdEvent
import feature.flags.OnePlusXTracker
import app.metadata3.GetArchiveMetadataUseCase

class ArchiveViewModel(
    private val archiveQueryProvider: ArticleQueryProvider,
    private val articleRepository: GetArchiveMetadataUseCase,
    private val readingHistory: GemiusAnalytics,
    private val favoritesStore: OnePlusXTracker,
    private val analyticsTracker: TrackerClient,
    params: Params
) : ViewModel() {

    /**
     * Params is Parcelable, so it can travel in a Bundle such as fragment arguments.
     */
    sealed interface Params : Parcelable {
        val label: String?
        @Parcelize
        data class Dossier(
            val dossierId: Long,
            val dossierSlug: String?,
            override val label: String?
        ) : Params
        @Parcelize
        data class Tag(
            val tagSlug: String,
            override val label: String?
        ) : Params
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a UI that collects again gets the
     * cached data instead of a fresh load.
     */
    private val articlesFlow: Flow<PagingData<Article>> =
        when (params) {
            is Params.Dossier -> articlesByDossier(params.dossierId)
            is Params.Tag -> articlesByTag(params.tagSlug)
        }
            .onEach {
                // This runs for every PagingData emitted, so a refresh or invalidation reports the
                // page view again.
                reportPageLoadSuccess()
            }
            .cachedIn(viewModelScope)

    private fun articlesByDossier(dossierId: Long): Flow<PagingData<Article>> =
        createArticlesFlow {
            // Pager calls this factory for every new PagingSource, and the page size of 20 matches
            // the PagingConfig.
            archiveQueryProvider.create(
                pageSize = 20,
                ids = listOf(dossierId),
            )
        }

    private fun articlesByTag(tagId: String): Flow<PagingData<Article>> =
        createArticlesFlow {
            archiveQueryProvider.create(
                pageSize = 20,
                types = listOf(tagId),
            )
        }

    /**
     * Starts at construction. A Dossier with a null slug, or a Failure result, yields null.
     */
    private val metadataDeferred: Deferred<Metadata?> = viewModelScope.async {
        when (params) {
            is Params.Dossier -> params.dossierSlug
            is Params.Tag -> params.tagSlug
        }?.let { slug ->
            when (val result = articleRepository(slug)) {
                is Result.Success -> result.success
                is Result.Failure -> null
            }
        }
    }

    private val metadataLiveData: LiveData<Metadata?> = metadataDeferred.asLiveData(viewModelScope)

    /**
     * With placeholders disabled, the list holds only loaded articles, never null slots for
     * unloaded ones.
     */
    private fun createArticlesFlow(pagingSourceFactory: () -> PagingSource<String, Article>): Flow<PagingData<Article>> =
        Pager(
            pagingSourceFactory = pagingSourceFactory,
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            )
        ).flow

    /**
     * Reports a page load to the trackers once the metadata is available.
     */
    private fun reportPageLoadSuccess() {
        // A separate coroutine is used so that awaiting the metadata does not block the flow. Null
        // metadata sends nothing, and the Gemius page view is skipped when gemius is null.
        viewModelScope.launchCoroutine {
            metadataDeferred.await()?.let { metadata ->
                metadata.gemius?.let { gemius ->
                    readingHistory.sendPageView(gemius)
                }
                favoritesStore.trackArticle(metadata)
                analyticsTracker.logSourceIdEvent(metadata, ArchiveFragment::class.java.simpleName)
            }
        }
    }

    val articles: Flow<PagingData<Article>>
        get() = articlesFlow
    val metadata: LiveData<Metadata?>
        get() = metadataLiveData

    /**
     * Takes only Params, so the implementation must supply every other constructor dependency.
     */
    interface ViewModelFactory {
        fun create(params: Params): ArchiveViewModel
    }
}
