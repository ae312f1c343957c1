/*
 * Shows a paged list of articles for one tag or dossier, with a title header, a load-state footer,
 * pull-to-refresh and a full-screen error view. The companion factories store a Params in the
 * fragment arguments, and the view model is built from those params. Its article paging stream is
 * submitted to the article adapter. The adapter's refresh state drives the spinner, the error view
 * or a snackbar, while its append state drives the footer. View model metadata supplies the screen
 * name and is passed on to payment navigation.
 */
package be.galtavia.archive

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import archive.ArchiveBaseFragment
import archive.ArchiveHeaderAdapter
import articles.ArticleAdapter
import be.galtavia.client.entity.article.Dossier
import be.galtavia.client.entity.tag.Tag
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.navigation.Navigator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.NavigationCommands
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.di2.LayoutIds
import app.di2.ViewIds
import app.theme.DimenRes
import app.theme.StringRes
import tracker.ScreenNameProvider
import app.navigation3.SessionController
import app.navigation3.NavigationHelper
import app.ui2.HorizontalSpaceDecoration
import app.ui2.LoadStateFooterAdapter
import app.ui2.applyColorScheme
import app.ui2.bindScrollFab
import app.ui2.launchAndRepeatOnOwnerLifecycle

@AndroidEntryPoint
class ArchiveFragment :
    ArchiveBaseFragment(LayoutIds.archive_fragment),
    ScreenNameProvider {

    companion object {
        /**
         * Stores the params under the "params" key, which the lazy params property reads back. A
         * fragment built without going through this method has no such entry, and the first read
         * of params then throws.
         */
        fun create(params: ArchiveViewModel.Params): ArchiveFragment {
            val f = ArchiveFragment()
            f.arguments = bundleOf("params" to params)
            return f
        }

        fun fromTag(tag: Tag): ArchiveFragment =
            create(ArchiveViewModel.Params.Tag(tag.slug, tag.label))

        fun fromDossier(dossier: Dossier): ArchiveFragment =
            create(ArchiveViewModel.Params.Dossier(dossier.id, dossier.slug, dossier.label))
    }

    @Inject
    lateinit var viewModelFactory: ArchiveViewModel.ViewModelFactory

    @Inject
    lateinit var navigationHelper: Navigator

    @Inject
    lateinit var chartbeatHelper: SessionController

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Lazy, so the arguments are read on first use. The non-null assertion fails if the entry is
     * missing.
     */
    private val params by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<ArchiveViewModel.Params>("params")!!
    }

    /**
     * The factory ignores the key and the handle and always builds the model from params through
     * the injected factory. viewModelFactory must already be injected when this delegate is first
     * read, which happens in onCreate.
     */
    private val viewModel: ArchiveViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(params) as T
        }
    }

    /**
     * Null until metadata holds a value, and also null when its firebase part is null.
     */
    override val screenName: String? get() = viewModel.metadata.value?.firebase?.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not the view owner, so the observer survives view
        // recreation and fires on each metadata change.
        viewModel.metadata.observe(this) { metadata ->
            NavigationHelper.navigateToPayment(chartbeatHelper, this, activity, metadata)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ArticleAdapter(
            onItemClickListener = { _, article ->
                navigator.navigateToArticleFragment(this, article.id)
            }
        )
        val headerAdapter = ArchiveHeaderAdapter(params.label)
        // The footer's retry button retries only the failed page load of the article adapter.
        val footerAdapter = LoadStateFooterAdapter { adapter.retry() }

        // Only the append state reaches the footer, so it reacts to loads at the end of the list
        // and not to full refreshes.
        adapter.addLoadStateListener { loadStates ->
            footerAdapter.loadState = loadStates.append
        }

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The header, the articles and the footer are concatenated in that order into one
        // scrolling list.
        recyclerView.adapter = ConcatAdapter(headerAdapter, adapter, footerAdapter)
        recyclerView.addItemDecoration(
            HorizontalSpaceDecoration(
                recyclerView.context.resources.getDimensionPixelSize(DimenRes.margin_horizontal)
            )
        )
        recyclerView.bindScrollFab(view.findViewById<FloatingActionButton>(ViewIds.scroll_to_top))

        val errorView = view.findViewById<ErrorView>(ViewIds.error_view)

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
        swipeRefreshLayout.applyColorScheme()
        swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }

        errorView.onRetryListener = { adapter.retry() }

        // collectLatest cancels a pending submitData when a newer PagingData arrives. Collection
        // restarts each time the view lifecycle comes back into its active range.
        viewLifecycleOwner.launchAndRepeatOnOwnerLifecycle {
            viewModel.articles.collectLatest { adapter.submitData(it) }
        }

        // Only the refresh state is watched. distinctUntilChanged stops a repeated identical state
        // from showing the snackbar again.
        adapter.loadStateFlow
            .map { it.refresh }
            .distinctUntilChanged()
            .onEach { loadState ->
                swipeRefreshLayout.isRefreshing = loadState is LoadState.Loading
                if (loadState is LoadState.Error) {
                    // itemCount counts only loaded articles, not the header or footer. If a
                    // refresh fails with 0 articles, the error view replaces the list; with 20
                    // articles already shown, the list stays and a snackbar offers a retry.
                    if (adapter.itemCount == 0) {
                        recyclerView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                    } else {
                        Snackbar.make(view, StringRes.generic_error, Snackbar.LENGTH_LONG)
                            .setAction(StringRes.retry) { adapter.retry() }
                            .show()
                    }
                } else {
                    // Any state that is not an error, loading included, restores the list and
                    // hides the error view.
                    recyclerView.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
