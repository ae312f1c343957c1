/*
 * Shows a paged list of articles filtered by thematic tabs, with a sticky-header list, a
 * load-state footer, pull-to-refresh and an error view. Paging data flows from viewModel.articles
 * into NewsFeedAdapter through submitData, and the adapter's refresh load state drives the
 * spinner, the tabs' selected flag and the error view. Filters arrive as a Result in
 * viewModel.filters. On success the tabs are filled using the stored selection, or else one taken
 * from the fragment arguments; on failure a snackbar offers a retry. Pull-to-refresh reloads the
 * filters only when they last failed, then refreshes the list.
 */
package be.galtavia.newsfeed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deeplink.NavigationCommands
import app.navigation3.NavigationHelper
import app.navigation3.SessionController
import app.theme.DimenRes
import app.theme.StringRes
import app.theme.ThemeResources
import app.ui2.LoadStateFooterAdapter
import app.ui2.StickyHeaderCallback
import app.ui2.applyColorScheme
import app.ui2.bindScrollFab
import app.ui2.launchAndRepeatOnOwnerLifecycle
import advertising.AdLoaderListener
import be.galtavia.client.entity.settings.ThematicFilter
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.modularisationhelper.StickyHeaderLinearLayoutManager
import be.galtavia.navigation.Navigator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import tracker.ScreenNameProvider
import tracker.TrackerClient

class NewsFeedFragment : InjectableFragment(LayoutIds.news_feed_fragment), ScreenNameProvider {

    private val viewModel by viewModels<NewsFeedViewModel>()

    /**
     * Null until the view model holds a selected article that has tracking data.
     */
    override val screenName: String?
        get() = viewModel.selectedArticle.value?.firebase?.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set on the context before super.onCreate, so it is already in place when
        // the view is inflated later.
        context?.setTheme(ThemeResources.Theme_RTBF)
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not the view, as lifecycle owner, so selections are handled
        // even while no view exists.
        viewModel.selectedArticle.observe(this) {
            NavigationHelper.navigateToPayment(chartbeatHelper, this, activity, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val horizontalMargin = view.resources.getDimensionPixelSize(DimenRes.margin_horizontal)
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        val adapter = NewsFeedAdapter(
            viewLifecycleOwner, { position, article ->
                navigator.navigateToArticleFragment(this, article.id)
                // The position is logged as a string and the article type by its enum name.
                trackerClient.logEvent(
                    "article_card_clicked", mapOf(
                        "article_id" to article.id,
                        "article_index" to position.toString(),
                        "article_type" to article.type.name
                    )
                )
            }, adLoaderListener
        )
        val stickyHeaderCallback = object : StickyHeaderCallback {

            // The wrapper adds footer rows after the adapter's items. Positions at or past
            // adapter.itemCount are those footer rows, so they are never sticky and never reach
            // adapter.isStickyHeader.
            override fun isStickyHeader(position: Int) =
                position < adapter.itemCount && adapter.isStickyHeader(position)

            override fun onStickyHeaderAttached(stickyHeader: View) =
                adapter.onStickyHeaderAttached(stickyHeader)

            override fun onStickyHeaderDetached(stickyHeader: View) =
                adapter.onStickyHeaderDetached(stickyHeader)
        }
        recyclerView.setHasFixedSize(true)
        // The footer's retry button and the error view both call adapter.retry. The layout manager
        // and the RecyclerView both get the wrapper, so positions count footer rows too.
        val adapterWrapper =
            adapter.withLoadStateFooter(LoadStateFooterAdapter { adapter.retry() })
        recyclerView.layoutManager = StickyHeaderLinearLayoutManager(
            recyclerView.context, adapterWrapper, stickyHeaderCallback
        )
        recyclerView.addItemDecoration(
            ArticleSpacingDecoration(
                stickyHeaderCallback, horizontalMargin
            )
        )
        recyclerView.adapter = adapterWrapper
        val scrollToTop = view.findViewById<FloatingActionButton>(ViewIds.scroll_to_top)
        recyclerView.bindScrollFab(scrollToTop)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
        swipeRefresh.applyColorScheme()
        swipeRefresh.setOnRefreshListener {
            adapter.onRefreshRequested()
        }
        val errorView = view.findViewById<ErrorView>(ViewIds.error_view)
        errorView.onRetryListener = {
            adapter.retry()
        }
        val tabs = view.findViewById<TabLayout>(ViewIds.tabs)
        val thematicFilterTabs = ThematicFilterTabs(tabs) {
            // The list scrolls back to the top only when selectFilter reports a change.
            if (viewModel.selectFilter(it)) {
                recyclerView.smoothScrollToPosition(0)
            }
        }
        // Only the refresh state is watched, and distinctUntilChanged skips repeated equal states.
        // The collection runs in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        adapter.loadStateFlow.map { it.refresh }.distinctUntilChanged()
            .onEach { loadState ->
                swipeRefresh.isRefreshing = loadState is LoadState.Loading
                thematicFilterTabs.isSelected = loadState is LoadState.Loading
                // The error view is shown only when a refresh fails with an empty list; if items
                // are already loaded, they stay visible.
                errorView.visibility =
                    if (loadState is LoadState.Error && adapter.itemCount == 0) View.VISIBLE else View.GONE
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.launchAndRepeatOnOwnerLifecycle {
            // collectLatest drops a pending submitData when newer PagingData arrives.
            viewModel.articles.collectLatest {
                adapter.submitData(it)
            }
        }
        viewModel.filters.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val filters = it.getOrThrow()
                // A filter id stored in the view model takes precedence over the arguments.
                val selectedFilterId = viewModel.getSelectedFilterId() ?: selectInitialDossierId(filters)
                thematicFilterTabs.populateTabs(filters, selectedFilterId)
            }
            // A Result is either success or failure, so exactly one of these branches runs.
            if (it.isFailure) {
                Snackbar.make(view, StringRes.generic_error, Snackbar.LENGTH_LONG).apply {
                    setAction(StringRes.retry) {
                        viewModel.refreshFilters()
                    }
                }.show()
            }
        }
    }

    /**
     * Refresh the paged list, reloading the filters first when they failed to load.
     */
    private fun NewsFeedAdapter.onRefreshRequested() {
        // Filters are reloaded only after a failure, but the list is refreshed either way.
        if (viewModel.filters.value?.isFailure == true) {
            viewModel.refreshFilters()
        }
        refresh()
    }

    private fun selectInitialDossierId(dossiers: List<ThematicFilter>): Long {
        // For example, a slug with no match, or a null selection, falls back to the first dossier.
        // An empty list yields 0L.
        val dossier = when (val selection = arguments?.getParcelable<InitialSelection>(KEY_INITIAL_SELECTION)) {
            is InitialDossierId -> dossiers.firstOrNull { it.dossierId == selection.dossierId }
            is InitialDossierSlug -> dossiers.firstOrNull { it.slug == selection.dossierSlug }
            null -> null
        } ?: dossiers.firstOrNull()
        return dossier?.dossierId ?: 0L
    }

    /**
     * Being sealed lets the when in selectInitialDossierId cover each subtype plus null with no
     * else branch.
     */
    sealed interface InitialSelection : Parcelable

    @Parcelize
    data class InitialDossierId(val dossierId: Long) : InitialSelection

    @Parcelize
    data class InitialDossierSlug(val dossierSlug: String) : InitialSelection

    companion object {
        private const val KEY_INITIAL_SELECTION = "initial_selection"

        /**
         * @param initialSelection If null, the first dossier will be selected.
         */
        fun newInstance(initialSelection: InitialSelection? = null) = NewsFeedFragment().also {
            // A null selection is still stored, so getParcelable returns null and the first
            // dossier is chosen.
            it.arguments = Bundle(1).apply {
                putParcelable(KEY_INITIAL_SELECTION, initialSelection)
            }
        }
    }

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var trackerClient: TrackerClient

    @Inject
    lateinit var adLoaderListener: AdLoaderListener

    /**
     * Passed to navigateToPayment whenever an article is selected.
     */
    @Inject
    lateinit var chartbeatHelper: SessionController

    @Inject
    lateinit var navigator: NavigationCommands
}
