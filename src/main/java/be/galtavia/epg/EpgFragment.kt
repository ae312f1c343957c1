/*
 * Runs a TV programme guide screen with date tabs, channel tabs, a filter button, a show list with
 * a loader row, a no-shows message and a retryable error view. The fragment collects the view
 * model's state while its view is started and passes each state variant to a render method, which
 * fills the tab adapters and list and sets each view's visibility from the state's flags. Tab
 * taps, filter-sheet choices, show-dialog clicks and retry go back to the view model or to
 * `oldNavigator`. A second collection, started in `onCreate`, passes each `metadata` value to
 * `NavigationHelper.navigateToPayment`.
 */
package be.galtavia.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import advertising.AdLoaderListener
import app.epg.EpgFragmentBase
import app.epg.LayoutIds
import app.epg2.EpgFragmentBinding
import app.deeplink.NavigationCommands
import app.navigation3.NavigationHelper
import app.navigation3.SessionController
import app.tabs.EpgAdapter
import app.tabs.ImageTabAdapter
import app.tabs.TextTabAdapter
import app.ui2.SingleItemAdapter
import be.galtavia.navigation.Navigator
import be.galtavia.usecases.epg.entities.EpgItem
import kotlinx.coroutines.launch
import tracker.ScreenNameProvider

class EpgFragment : EpgFragmentBase(), ScreenNameProvider {

    companion object {
        fun create() = EpgFragment()
    }

    override val screenName: String = "epg-tv"

    /**
     * Holds the inflated loader row unchanged, since that row has no data to bind.
     */
    class ShowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val viewModel by viewModels<EpgViewModel>()

    /**
     * Built when the fragment is constructed rather than in `onViewCreated`, so the same loader
     * adapter is reused when the view is recreated; its single row is toggled by
     * `showShowsProgress`.
     */
    private val showsAdapter = SingleItemAdapter(LayoutIds.epg_shows_item_loader) { ShowViewHolder(it) }

    /**
     * The `when` is exhaustive over the three variants. Only `IdleState` replaces the programme
     * list, `InitialisationState` also refreshes the tabs, and `ErrorState` only changes
     * visibilities.
     */
    private fun renderState(state: ViewState) = when (state) {
        is ViewState.InitialisationState -> renderFiltered(state)
        is ViewState.IdleState -> renderContent(state)
        is ViewState.ErrorState -> renderPlaceholder(state)
    }

    /**
     * Sets no adapter data, so tabs and list items from the last idle or initialisation state stay
     * in place and are only shown or hidden by the flags.
     */
    private fun renderPlaceholder(state: ViewState.ErrorState) {
        binding.tabFilterDate.tabLayout.visibility = if (state.showDateFilter) View.VISIBLE else View.GONE
        binding.channelTabs.visibility = if (state.showChannelFilter) View.VISIBLE else View.GONE
        binding.tabFilterButton.filterButton.visibility = if (state.showFilter) View.VISIBLE else View.GONE
        binding.showsRecyclerView.visibility = if (state.showShows) View.VISIBLE else View.GONE
        showsAdapter.setVisible(state.showShowsProgress)
        binding.noShowTextView.visibility = if (state.showNoShowsMessage) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (state.showGenericError) View.VISIBLE else View.GONE
    }

    private fun renderContent(state: ViewState.IdleState) {
        dateFilterAdapter.setItems(state.dates, state.currentDate)
        binding.tabFilterDate.tabLayout.visibility = if (state.showDateFilter) View.VISIBLE else View.GONE

        channelFilterAdapter.setItems(state.channels, state.currentChannel)
        binding.channelTabs.visibility = if (state.showChannelFilter) View.VISIBLE else View.GONE

        epgAdapter.submitList(state.epgItems)
        binding.tabFilterButton.filterButton.visibility = if (state.showFilter) View.VISIBLE else View.GONE
        binding.showsRecyclerView.visibility = if (state.showShows) View.VISIBLE else View.GONE
        showsAdapter.setVisible(state.showShowsProgress)
        binding.noShowTextView.visibility = if (state.showNoShowsMessage) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (state.showGenericError) View.VISIBLE else View.GONE
    }

    /**
     * Same as `renderContent` without `submitList`, so while initialising the list keeps whatever
     * items were last submitted.
     */
    private fun renderFiltered(state: ViewState.InitialisationState) {
        dateFilterAdapter.setItems(state.dates, state.currentDate)
        binding.tabFilterDate.tabLayout.visibility = if (state.showDateFilter) View.VISIBLE else View.GONE

        channelFilterAdapter.setItems(state.channels, state.currentChannel)
        binding.channelTabs.visibility = if (state.showChannelFilter) View.VISIBLE else View.GONE

        binding.tabFilterButton.filterButton.visibility = if (state.showFilter) View.VISIBLE else View.GONE

        binding.showsRecyclerView.visibility = if (state.showShows) View.VISIBLE else View.GONE
        showsAdapter.setVisible(state.showShowsProgress)
        binding.noShowTextView.visibility = if (state.showNoShowsMessage) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (state.showGenericError) View.VISIBLE else View.GONE
    }

    /**
     * Created in `onViewCreated` before state collection starts there, so every render call finds
     * them initialised.
     */
    private lateinit var epgAdapter: EpgAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var channelFilterAdapter: ImageTabAdapter
    private lateinit var dateFilterAdapter: TextTabAdapter

    /**
     * Opens the sheet only when the current state is `IdleState`; a tap in any other state does
     * nothing. The sheet gets the current time filter, whether the selected date is today, and the
     * show-type filter.
     */
    private fun showFilterDialog() {
        val state = viewModel.state.value
        if (state is ViewState.IdleState) {
            FilterBottomSheet.newInstance(
                    state.currentTimeFilter,
                    state.currentDate.isToday,
                    state.currentFilterShowTypeFilter
            ).apply {
                timeFilterListener = {
                    viewModel.selectTimeFilter(it)
                }
                showTypeListener = {
                    viewModel.selectShowTypeFilter(it)
                }
            }.show(childFragmentManager, FilterBottomSheet::class.java.simpleName)
        }

    }

    /**
     * Link clicks go to `oldNavigator` with the show's deeplink URL as a string, and show-page
     * clicks pass the chosen page with `false`.
     */
    private fun openShowDetails(show: EpgItem.Show) {
        ShowDetailDialog.newInstance(show).apply {
            urlClickListener = {
                oldNavigator.onTitle(show.auvioDeeplink?.url.toString())
            }
            showPageClickListener = {
                oldNavigator.onPageSelected(it, false)
            }
        }.show(childFragmentManager, ShowDetailDialog::class.java.simpleName)
    }

    /**
     * Assigned from outside the fragment and read in `onViewCreated`, so it must be set before the
     * view is created.
     */
    lateinit var adLoaderListener: AdLoaderListener

    /**
     * Read on each `metadata` emission, so it must be set before the first one.
     */
    lateinit var chartbeatHelper: SessionController

    lateinit var tracker: NavigationCommands

    lateinit var oldNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's own lifecycle scope rather than the view's, so payment navigation is
        // collected from creation until the fragment is destroyed, even while no view exists.
        this.lifecycleScope.launch {
            viewModel.metadata.collect { uriAndMetadata ->
                NavigationHelper.navigateToPayment(chartbeatHelper, this@EpgFragment, this@EpgFragment.activity, uriAndMetadata)
            }
        }
    }

    lateinit var binding: EpgFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EpgFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tab adapter is bound to its layout view and sends the tapped date or channel to the
        // view model.
        dateFilterAdapter = TextTabAdapter(binding.tabFilterDate.tabLayout) {
            viewModel.selectDate(it)
        }

        channelFilterAdapter = ImageTabAdapter(binding.channelTabs) {
            viewModel.selectChannel(it)
        }

        binding.tabFilterButton.filterButton.setOnClickListener {
            showFilterDialog()
        }

        // Reattach the listeners to a filter dialog restored by the fragment manager
        val showDialog = childFragmentManager.findFragmentByTag(FilterBottomSheet::class.java.simpleName) as? FilterBottomSheet
        // Listener lambdas are not restored with the sheet; without reassigning them here, choices
        // made in a restored sheet would not reach the view model.
        showDialog?.apply {
            timeFilterListener = {
                viewModel.selectTimeFilter(it)
            }
            showTypeListener = {
                viewModel.selectShowTypeFilter(it)
            }
        }

        // Bound to the view's lifecycle owner, so a new adapter is built with each new view.
        epgAdapter = EpgAdapter(viewLifecycleOwner, adLoaderListener)
        epgAdapter.onShowClickListener = {
            openShowDetails(it)
        }

        // The loader adapter comes first, so its row appears above the programmes. With view types
        // not isolated, both adapters' type ids pass through unchanged and must not clash.
        concatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), showsAdapter, epgAdapter)
        
        binding.showsRecyclerView.apply {
            // Tells RecyclerView that item changes do not alter its own size, so it can skip a
            // full layout on adapter updates.
            setHasFixedSize(true)
            adapter = concatAdapter
        }

        // Go back to the first position whenever the list content changes
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only insertions and removals scroll back; changes reported as item updates or moves
            // keep the current position.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.showsRecyclerView.scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                binding.showsRecyclerView.scrollToPosition(0)
            }
        })

        binding.errorView.onRetryListener = {
            viewModel.retry()
        }

        // Collection pauses below STARTED and ends with the view. It is started last, so the
        // adapters and listeners above exist before the first state is rendered.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                renderState(it)
            }
        }
    }
}
