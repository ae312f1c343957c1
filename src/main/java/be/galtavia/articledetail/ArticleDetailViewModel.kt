/*
 * Exposes two streams for an article screen: the article's metadata, fetched through the metadata
 * use case each time the reload trigger gets a value, and the web page URL, rebuilt each time the
 * cookie service emits an event. A fetched value goes to observers first and is then handed to the
 * page-view, article and source-id trackers. A negative article id turns both off: no consent
 * collection is launched and the metadata stream holds only null.
 */
package be.galtavia.articledetail

import app.analytics.GemiusAnalytics
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.galtavia.useraccount.UserAccountRepository
import app.resources2.Result
import app.ui2.CookieService
import app.ui2.appendQuery
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.metadata3.GetArticleDetailMetadataUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.metadata.Metadata
import app.consent2.PreferencesNavigator
import tracker.TrackerClient
import tracker.logSourceIdEvent
import feature.flags.OnePlusXTracker

class ArticleDetailViewModel @AssistedInject constructor(
    cookieService: CookieService,
    val userAccountRepository: UserAccountRepository,
    private val metadataRepository: GetArticleDetailMetadataUseCase,
    private val tracker: GemiusAnalytics,
    private val articleStore: OnePlusXTracker,
    private val eventLogger: TrackerClient,
    preferencesNavigator: PreferencesNavigator,
    @Assisted articleId: Long,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(articleId: Long): ArticleDetailViewModel
    }

    /**
     * Logs the current value, which is null until the first cookie event has been collected;
     * observers get later values through the returned LiveData.
     */
    fun getWebUrl(): LiveData<String> = webUrl.apply {
        timber.log.Timber.Forest.d("ArticleDetailViewModel WebView url: ${webUrl.value}")
    }

    private val webViewUri = Uri.parse("https://www.broadcaster.example/webview/android/article/$articleId")

    // Each new value fetches the metadata again
    private val reloadTrigger: MutableLiveData<Unit> = MutableLiveData(Unit)

    private val webUrl = MutableLiveData<String>()

    /**
     * switchMap stops forwarding the previous LiveData on each trigger, so observers only see the
     * result of the latest fetch.
     */
    val metadata = reloadTrigger.switchMap(MetadataLiveDataFactory(articleId, this))

    init {
        // Collection lives in viewModelScope, so webUrl keeps updating until the ViewModel is
        // cleared.
        if (articleId >= 0L) {
            viewModelScope.launch {
                ConsentCollector(cookieService, preferencesNavigator, this@ArticleDetailViewModel).collectConsent()
            }
        }
    }

    fun reload() {
        reloadTrigger.value = Unit
    }

    private class MetadataLiveDataFactory(
        private val articleId: Long,
        private val viewModel: ArticleDetailViewModel
    ) : (Unit) -> LiveData<Metadata?> {
        /**
         * A fresh LiveData is built for each trigger; for a negative id it holds null at once and
         * the use case is never called.
         */
        override fun invoke(reloadTrigger: Unit): LiveData<Metadata?> = when {
            articleId >= 0L -> liveData { MetadataFetcher(viewModel, articleId).fetch(this) }
            else -> MutableLiveData(null)
        }

        private class MetadataFetcher(
            private val viewModel: ArticleDetailViewModel,
            private val articleId: Long
        ) {
            /**
             * Failure is logged and mapped to null, so observers get one value per fetch either
             * way; tracking runs after the emit and does nothing for null.
             */
            suspend fun fetch(emitter: LiveDataScope<Metadata?>) {
                val fetchedResult = viewModel.metadataRepository(articleId)
                val metadata = when (fetchedResult) {
                    is Result.Success -> fetchedResult.success
                    is Result.Failure -> {
                        timber.log.Timber.Forest.w("Unable to get Article Metadata")
                        null
                    }
                }
                emitter.emit(metadata)
                viewModel.applyMetadata(metadata)
            }
        }
    }

    private class ConsentCollector(
        private val cookieService: CookieService,
        private val preferencesNavigator: PreferencesNavigator,
        private val viewModel: ArticleDetailViewModel
    ) {
        suspend fun collectConsent() {
            cookieService.events.collect(ConsentEmitter(preferencesNavigator, viewModel))
        }

        private class ConsentEmitter(
            private val preferencesNavigator: PreferencesNavigator,
            private val viewModel: ArticleDetailViewModel
        ) : FlowCollector<kotlin.Unit> {
            override suspend fun emit(value: kotlin.Unit) {
                emitWebUrl(value)
            }

            private suspend fun emitWebUrl(value: kotlin.Unit) {
                // A null title is passed on as an empty string, and appendQuery adds it after the
                // built URI.
                val query = preferencesNavigator.getPreferencesTitle().orEmpty()
                // The URL is rebuilt from the fixed base URI on every event, so query parameters
                // never pile up across events.
                viewModel.webUrl.value =
                    viewModel.webViewUri.buildUpon()
                        // The web page must not show its own consent notice
                        .appendQueryParameter("didomiConfig.notice.enable", "false")
                        .build()
                        .appendQuery(query)
                        .toString()
            }
        }
    }

    /**
     * All three trackers are skipped when the fetch failed; the page-view call also needs a
     * non-null gemius field.
     */
    private fun applyMetadata(metadata: Metadata?) {
        metadata?.let {
            metadata.gemius?.let { tracker.sendPageView(it) }
            articleStore.trackArticle(metadata)
            eventLogger.logSourceIdEvent(metadata, ArticleDetailFragment::class.java.simpleName)
        }
    }
}
