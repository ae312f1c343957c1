/*
 * Loads one page for a fixed PageType and publishes loading, content or error as a StateFlow of
 * State. Building the view model starts watching the login state. Each login-state emission, like
 * each direct refresh() call, resets the state to refreshing, cancels the previous load and calls
 * the use case method that matches the page type. applyResult turns the outcome into the published
 * State and, on success, passes the page metadata to analytics, the metadata store and the tracker
 * logger.
 */
package be.galtavia.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.GemiusAnalytics
import app.resources2.Result
import be.galtavia.useraccount.UserAccountRepository
import app.coroutines.launchCoroutine
import extensions.mapFailure
import feature.flags.OnePlusXTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import pages.ItemRenderContext
import tracker.TrackerClient
import tracker.logSourceIdEvent
import usecases.page.PageUseCase
import kotlin.coroutines.coroutineContext

class PageViewModel(
    private val pageRepository: PageUseCase,
    private val analytics: GemiusAnalytics,
    private val metadataStore: OnePlusXTracker,
    repository: UserAccountRepository,
    private val logger: TrackerClient,
    private val pageType: PageType
) : ViewModel() {

    private val isLoggedIn = repository.latestIsLoggedIn

    /**
     * Holds the Job of the latest load coroutine. A newer load cancels it once that newer
     * coroutine starts running.
     */
    private var loadJob: Job? = null

    private val _state = MutableStateFlow(State(true, null, false))
    val state: StateFlow<State>
        get() = _state

    data class State(
        val isRefreshing: Boolean,
        val page: ItemRenderContext?,
        val showError: Boolean
    )

    init {
        observeUserAuthenticationState()
    }

    // Reloads the page every time the login state changes.
    private fun observeUserAuthenticationState() {
        // refresh() only launches a coroutine and returns, so collectLatest itself never cancels a
        // load already in flight. Each login-state emission starts a new load, which cancels the
        // earlier one when it starts.
        viewModelScope.launchCoroutine {
            isLoggedIn.collectLatest {
                refresh()
            }
        }
    }

    fun refresh() {
        // This runs synchronously before the launch, so the old page and error are cleared at
        // once, even if the load coroutine starts later.
        _state.value = State(true, null, false)
        viewModelScope.launchCoroutine {
            loadJob?.cancel()
            // This is the Job of this very coroutine, taken from its own context, so the next
            // refresh can cancel it.
            loadJob = coroutineContext[Job]
            // Every branch must yield Result<ItemRenderContext, Unit>. The slug call's failure is
            // mapped to Unit so it fits applyResult.
            when (val pt = pageType) {
                is PageType.Id -> applyResult(pageRepository.getPageWithWidgets(pt.pageId))
                is PageType.Slug -> applyResult(pageRepository.getPageSlug(pt.slug).mapFailure { })
                is PageType.Personnalized -> applyResult(pageRepository.getPagePersonalized())
                PageType.Weather -> applyResult(pageRepository.getMeteoPage())
            }
        }
    }

    interface Factory {
        fun create(pageType: PageType): PageViewModel
    }

    private fun applyResult(result: Result<ItemRenderContext, Unit>) {
        when (result) {
            is Result.Failure -> {
                _state.value = State(false, null, true)
            }
            is Result.Success -> {
                val page = result.success
                _state.value = State(false, page, false)
                // The state is published first in every case. Tracking runs only when the page
                // carries metadata, and the Gemius page view is sent only when that metadata has a
                // gemius value.
                page.metadata?.let {
                    it.gemius?.let(analytics::sendPageView)
                    metadataStore.trackArticle(it)
                    logger.logSourceIdEvent(it, PageFragment::class.java.simpleName)
                }
            }
        }
    }
}
