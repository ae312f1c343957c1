/*
 * Shows the newsletter list in a staggered grid below a full-span header and lets the user toggle
 * subscriptions. Switch toggles call subscribe or unsubscribe on the view model, and four LiveData
 * streams drive the screen: the list, the load state, the subscribed keys and the save state. An
 * optional key from the arguments is stored in the view model on first creation. After a
 * successful load it is consumed to scroll to that newsletter and pass it to subscribeIfNeeded.
 * oldNavigator must be assigned before onViewCreated, which uses it for the toolbar and preview
 * taps.
 */
package be.galtavia.newsletters.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.newsletters2.IdRes
import app.newsletters2.IntegerRes
import app.newsletters2.LayoutRes
import app.newsletters2.NewsletterAdapter
import app.newsletters2.NewslettersBaseFragment
import app.newsletters2.StringRes
import app.theme.DimenRes
import app.theme.SnackbarErrorStylingKt.applyErrorStyle
import app.theme.StringRes as ThemeStringRes
import app.ui2.HorizontalSpaceDecoration
import app.ui2.Result
import app.ui2.SingleItemAdapter
import app.ui2.FullSpanViewHolder
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.navigation.Navigator
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import tracker.ScreenNameProvider
import be.galtavia.newsletters.ui.NewslettersViewModel.Action

class NewslettersFragment : NewslettersBaseFragment(LayoutRes.news_letters_fragment),
    ScreenNameProvider {

    /**
     * Never assigned here; reading it before assignment throws, as lateinit does.
     */
    lateinit var oldNavigator: Navigator

    /**
     * The view model outlives configuration changes, which is why the pending key is set only once
     * in onCreate.
     */
    private val viewModel by viewModels<NewslettersViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spanCount = resources.getInteger(IntegerRes.newsletters_list_span_count)
        val headerAdapter = SingleItemAdapter(LayoutRes.news_letters_header, ::FullSpanViewHolder)
        val adapter = NewsletterAdapter(
            {
                // Tapping a newsletter opens its preview URL through the navigator.
                oldNavigator.onTitle(it.previewUrl)
            },
            { newsletter, isEnabled ->
                if (isEnabled) viewModel.subscribe(newsletter) else viewModel.unsubscribe(newsletter)
            }
        )
        val recyclerView = view.findViewById<RecyclerView>(IdRes.recycler_view)
        recyclerView.layoutManager = StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
        // Half the horizontal margin is used both by the item decoration and as the list's left
        // and right padding.
        val space =
            recyclerView.resources.getDimensionPixelSize(DimenRes.margin_horizontal) / 2
        recyclerView.addItemDecoration(HorizontalSpaceDecoration(space))
        recyclerView.setPadding(
            space,
            recyclerView.paddingTop,
            space,
            recyclerView.paddingBottom
        )
        // With isolation off, header and list share view type ids, so their types must not
        // collide.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        // The header comes first, so every list position is shifted by the header's item count.
        recyclerView.adapter = ConcatAdapter(config, headerAdapter, adapter)

        val progressBar = view.findViewById<BaseProgressIndicator<*>>(IdRes.progress_bar)
        val errorView = view.findViewById<ErrorView>(IdRes.error_view)
        errorView.onRetryListener = { viewModel.refresh() }

        viewModel.newsletters.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            // Loading is ignored, leaving whatever is on screen as it is.
            when (it) {
                is Result.Loading -> Unit
                is Result.Empty -> {
                    // Empty means nothing loaded yet: only the spinner shows.
                    progressBar.show()
                    errorView.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                }
                is Result.Success -> {
                    progressBar.hide()
                    recyclerView.visibility = View.VISIBLE
                    // Runs on each Success, but does nothing once the pending key has been
                    // consumed.
                    scrollToSelectedNewsletter(recyclerView, headerAdapter, adapter)
                }
                is Result.Error -> {
                    Timber.d(it.throwable, "Unable to load the newsletters settings")
                    progressBar.hide()
                    // With no items the full error view with its retry replaces the list; if
                    // earlier data exists it stays visible and a snackbar offers retry instead.
                    if (adapter.itemCount == 0) {
                        errorView.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.VISIBLE
                        Snackbar.make(view, ThemeStringRes.generic_error, Snackbar.LENGTH_LONG)
                            .setAction(ThemeStringRes.retry) {
                                viewModel.refresh()
                            }
                            .show()
                    }
                }
            }
        }
        viewModel.subscribedKeys.observe(viewLifecycleOwner) {
            adapter.setSubscriptions(it)
        }
        viewModel.subscriptionState.observe(viewLifecycleOwner) {
            // Switches are disabled only in the Empty state, so they stay usable while a save is
            // Loading.
            adapter.setSwitchEnabled(it !is Result.Empty)
            val snackbar = when (it) {
                is Result.Empty, is Result.Loading -> return@observe
                is Result.Error -> {
                    // When consume yields null, the observer returns without a snackbar.
                    val throwable = it.consume() ?: return@observe
                    Timber.d(throwable, "Unable to save newsletter settings")
                    Snackbar.make(
                        view,
                        StringRes.settings_my_newsletters_error_subscription,
                        Snackbar.LENGTH_LONG
                    ).let(::applyErrorStyle)
                }
                is Result.Success -> {
                    // A null from take shows no message; otherwise the action type picks the
                    // subscribe or unsubscribe text with the newsletter label.
                    val event = it.value.take()
                    val messageText = when (event) {
                        null -> return@observe
                        is Action.Subscribe -> {
                            getString(
                                StringRes.settings_my_newsletters_message_subscribe,
                                event.newsletter.label
                            )
                        }
                        is Action.Unsubscribe -> {
                            getString(
                                StringRes.settings_my_newsletters_message_unsubscribe,
                                event.newsletter.label
                            )
                        }
                    }
                    Snackbar.make(
                        view,
                        messageText,
                        Snackbar.LENGTH_SHORT
                    )
                }
            }
            // Only the Error and Success branches reach here; Empty, Loading and null results
            // return from the observer first.
            snackbar.show()
        }

        val toolbar = view.findViewById<Toolbar>(IdRes.toolbar)
        oldNavigator.setToolbar(toolbar)
    }

    // Scrolls to the newsletter whose key was passed in the arguments, if it is in the list.
    private fun scrollToSelectedNewsletter(
        view: RecyclerView,
        headerAdapter: RecyclerView.Adapter<*>,
        adapter: NewsletterAdapter
    ) {
        // Returns early when the view model hands back no pending key.
        val newsletterKey = viewModel.consumePendingNewsletterKey() ?: return
        val list = adapter.currentList
        val position = list.indexOfFirst { it.key == newsletterKey }
        if (position != -1) {
            // Adapter positions count the header first: with a one-item header and the match at
            // index 3, the scroll target is 4.
            view.smoothScrollToPosition(headerAdapter.itemCount + position)
            // Passes the matched newsletter so the view model decides whether a subscription is
            // still needed.
            viewModel.subscribeIfNeeded(list[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a recreated fragment does not store the argument key in the
        // view model again.
        if (savedInstanceState == null) {
            viewModel.setPendingNewsletterKey(arguments?.getString("subscription_key"))
        }
    }

    companion object {
        /**
         * The key is always written to the arguments, even when null, and read back in onCreate.
         */
        fun newInstance(subscriptionKey: String? = null) = NewslettersFragment().apply {
            arguments = Bundle(1).apply {
                putString("subscription_key", subscriptionKey)
            }
        }
    }

    /**
     * Fixed screen name exposed through ScreenNameProvider.
     */
    override val screenName: String = "mon-compte/newsletters"
}
