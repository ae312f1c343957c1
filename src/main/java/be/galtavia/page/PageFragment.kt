/*
 * Shows one content page as a grid of widget rows that the user can pull to refresh. The factory
 * methods store a PageType in the arguments, and the view model is built from it. onViewCreated
 * wires the grid, then collects the view model's state. Each page that arrives becomes a fresh
 * item list: an optional leaderboard ad, then navigation entries, then rendered widgets. Errors
 * show either a full error view or a snackbar. While the fragment is resumed, a loop asks the
 * visible rows to redraw their dates every minute. Clicks on navigation and widget items go to
 * itemClickCallback.
 */
package be.galtavia.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deeplink.NavigationCommands
import app.fragment.GridSpacingDecoration
import app.fragment.ItemAdapter
import app.fragment.GridSpanSizeLookup
import app.fragment.HiltFragment
import app.di2.CountResources
import app.di2.LayoutIds
import app.di2.ViewIds
import app.link.Link
import app.navigation3.NavigationHelper
import app.navigation3.SessionController
import app.theme.DimenRes
import app.theme.StringRes
import tracker.ScreenNameProvider
import tracker.TrackerClient
import app.ui2.AdapterItem
import app.ui2.AdapterItem2
import app.ui2.IntPicker
import app.ui2.applyColorScheme
import app.ui2.attachDecorations
import app.ui2.bindScrollFab
import app.widget.NavigationWidgetMapper
import app.widget.WidgetRenderer
import app.widget2.LeaderBoardItem
import app.widget2.WidgetComponentList
import app.widgets.Widget
import advertising.AdLoaderListener
import advertising.AdType
import advertising.TargetingKeywordsProvider
import advertising.createAdParams
import be.galtavia.modularisationhelper.ErrorView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menu.mapSection

@AndroidEntryPoint
class PageFragment : HiltFragment(LayoutIds.page_fragment), ScreenNameProvider {

    companion object {

        /**
         * Used as the change payload for WidgetComponentList rows, and wraps a reference to
         * refreshArticlesDisplayDateTime.
         */
        private val adapterFactory = WidgetComponentList.AdapterUpdate(::refreshArticlesDisplayDateTime)

        /**
         * Notifies every row with a payload instead of a plain change, so rows can redraw their
         * dates without a full rebind. Plain AdapterItem rows get UNCHANGED_PAYLOAD,
         * WidgetComponentList rows get adapterFactory, and rows of any other type are not
         * notified.
         */
        private fun refreshArticlesDisplayDateTime(adapter: ItemAdapter) {
            adapter.currentList.forEachIndexed { index, any ->
                when (any) {
                    is AdapterItem -> {
                        adapter.notifyItemChanged(
                            index,
                            AdapterItem.UNCHANGED_PAYLOAD
                        )
                    }
                    is WidgetComponentList -> {
                        adapter.notifyItemChanged(
                            index,
                            adapterFactory
                        )
                    }
                }
            }
        }

        /**
         * Each factory method stores its PageType under "page_type", which pageType reads back for
         * the view model factory.
         */
        fun newInstanceWithId(id: Long) = PageFragment()
            .apply {
                arguments = Bundle(1).apply {
                    putParcelable("page_type", PageType.Id(id))
                }
            }

        fun newInstanceWithSlug(slug: String) = PageFragment()
            .apply {
                arguments = Bundle(1).apply {
                    putParcelable("page_type", PageType.Slug(slug))
                }
            }

        fun newInstancePersonalized() = PageFragment()
            .apply {
                arguments = Bundle(1).apply {
                    putParcelable("page_type", PageType.Personnalized)
                }
            }

        fun newInstanceWeather() = PageFragment().apply {
            arguments =
                Bundle(1).apply {
                    putParcelable("page_type", PageType.Weather)
                }
        }
    }

    val pageId get() = requireArguments().getLong("page_id")
    /**
     * Returns null when the arguments lack "page_type", and that null is then passed to
     * viewModelFactory.create.
     */
    private val pageType get() = requireArguments().getParcelable<PageType>("page_type")

    /**
     * The factoryProducer runs lazily on the first access to viewModel, which happens in
     * onViewCreated after Hilt has set viewModelFactory. create ignores the key, class and
     * SavedStateHandle and builds the model from pageType alone; the unchecked cast relies on T
     * being PageViewModel.
     */
    private val viewModel by viewModels<PageViewModel>(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return viewModelFactory.create(pageType) as T
                }
            }
        }
    )

    /**
     * This stays null until a page whose metadata carries a screen name arrives.
     */
    override var screenName: String? = null
        /**
         * Only the state collector below assigns this, and a page without a screen name keeps the
         * previous value.
         */
        private set

    @Inject
    lateinit var presenter: TrackerClient

    @Inject
    lateinit var targetingKeywordsProvider: TargetingKeywordsProvider

    @Inject
    lateinit var viewModelFactory: PageViewModel.Factory

    @Inject
    lateinit var adLoaderListener: AdLoaderListener

    @Inject
    lateinit var widgetToItemsConverter: WidgetRenderer<Widget>

    @Inject
    lateinit var navigationWidgetToItemsConverter: NavigationWidgetMapper

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var chartbeatHelper: SessionController

    /**
     * Receives links clicked in navigation and widget rows; while it is null, those clicks do
     * nothing.
     */
    var itemClickCallback: ((Link) -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This one span count drives the layout manager, the span lookup and the spacing
        // decoration, so that all three agree on the number of columns.
        val rSpan = view.resources.getInteger(CountResources.page_span_count)
        val margin = view.resources.getDimensionPixelSize(DimenRes.margin_horizontal)
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        val adapter = ItemAdapter().apply {
            // The saved scroll position is held back until the adapter has items, so it survives
            // the empty adapter before the first page is submitted.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
        // Retrying from the full-screen error view triggers the same refresh as a swipe or the
        // snackbar action.
        val errorView = view.findViewById<ErrorView>(ViewIds.error_view).apply {
            onRetryListener = {
                viewModel.refresh()
            }
        }
        with(recyclerView) {
            setHasFixedSize(true)
            attachDecorations()
            layoutManager = createLayoutManager(context, rSpan, adapter)
            addItemDecoration(GridSpacingDecoration(rSpan, adapter, margin))
            this.adapter = adapter
            bindScrollFab(view.findViewById<FloatingActionButton>(ViewIds.scroll_to_top))
        }

        swipeRefreshLayout.applyColorScheme()
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        // The collector runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and never touches views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                swipeRefreshLayout.isRefreshing = state.isRefreshing
                // A state without a page leaves the list that is already shown untouched.
                state.page?.let { page ->
                    errorView.isGone = true

                    NavigationHelper.navigateToPayment(
                        chartbeatHelper,
                        viewLifecycleOwner,
                        activity,
                        page.metadata
                    )

                    // The fragment keeps the last screen name it saw, so a page without one does
                    // not clear it.
                    page.metadata?.firebase?.screenName?.let { screenName = it }

                    // Row order is fixed: the leaderboard ad first, then the navigation items,
                    // then one or more items for each widget in content order.
                    val newList = mutableListOf<AdapterItem2<*, *>>()
                    val adParam =
                        createAdParams(AdType.LEADERBOARD, page.metadata, targetingKeywordsProvider)

                    // When createAdParams returns null, the page gets no ad row.
                    if (adParam != null) {
                        newList += LeaderBoardItem(
                            adParam,
                            viewLifecycleOwner,
                            adLoaderListener
                        )
                    }

                    // The converters append their rows into newList in place, instead of returning
                    // new lists.
                    page.metadata?.navigation?.let { measureModel ->
                        navigationWidgetToItemsConverter.addSelectableItems(
                            measureModel.mapSection(),
                            newList
                        ) {
                            itemClickCallback?.invoke(it)
                        }
                    }

                    page.content.widgets.forEach { widget ->
                        widgetToItemsConverter.render(
                            page,
                            widget,
                            newList
                        ) {
                            itemClickCallback?.invoke(it)
                        }
                    }
                    // ListAdapter diffs the new list against the old one, so rows that did not
                    // change keep their views.
                    adapter.submitList(newList)
                }
                // Errors are checked apart from the page, so a single state can both refresh the
                // list and report an error. With an empty adapter the error view takes the screen.
                // Otherwise the old content stays and a snackbar offers a retry.
                if (state.showError) {
                    Timber.Forest.e("Unable to load a page")
                    chartbeatHelper.cancelLogin(viewLifecycleOwner)
                    if (adapter.itemCount == 0) {
                        errorView.isVisible = true
                    } else {
                        Snackbar
                            .make(
                                requireActivity().findViewById(android.R.id.content),
                                StringRes.generic_error,
                                Snackbar.LENGTH_LONG
                            )
                            .setAction(StringRes.retry) {
                                viewModel.refresh()
                            }.show()
                    }
                }
            }
        }

        // Refreshes the displayed article dates every minute
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // launchWhenResumed suspends this block while the fragment is not resumed, so this
            // endless loop only ticks while the page is on screen, and it ends with the view
            // lifecycle.
            while (true) {
                delay(60000)
                refreshArticlesDisplayDateTime(adapter)
            }
        }
    }

    /**
     * The span lookup gets the same span count and the adapter, so each row's width is decided
     * from its item within an rSpan-column grid.
     */
    private fun createLayoutManager(
        context: Context,
        rSpan: Int,
        adapter: ListAdapter<out IntPicker, *>,
    ) =
        GridLayoutManager(context, rSpan)
            .apply {
                spanSizeLookup = GridSpanSizeLookup(
                    rSpan,
                    adapter
                )
            }
}
