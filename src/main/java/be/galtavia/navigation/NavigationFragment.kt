/*
 * Reads NavigationParams from the fragment arguments, builds a NavigationViewModel through the
 * injected factory and observes its navigationCommand results. On success it sets up one of two
 * toolbars and puts a page or archive child fragment, chosen by the command type, into the content
 * container. On failure it hides the progress indicator and shows either a snackbar or a retryable
 * error view. If a child already fills the content container, only the toolbar is set up.
 * Observers are removed after the first successful command, so this runs once per view.
 */
package be.galtavia.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.deeplink.HiltFragmentBase
import app.deeplink.NavigationCommands
import be.galtavia.archive.ArchiveFragment
import be.galtavia.modularisationhelper.ErrorView
import be.galtavia.page.PageFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import resources.R
import theme.applyErrorStyle
import timber.log.Timber

/**
 * Fragment that resolves its [NavigationParams] and shows the matching child fragment.
 */
class NavigationFragment : HiltFragmentBase(R.layout.navigation_fragment) {

    companion object {

        private const val ARG_NAVIGATION_PARAMS = "ARG_NAVIGATION_PARAMS"

        /**
         * Params are stored under ARG_NAVIGATION_PARAMS, and the view model factory reads them
         * back with requireArguments, so a fragment built without this method fails the non-null
         * assertion.
         */
        fun newInstance(params: NavigationParams) = NavigationFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable(ARG_NAVIGATION_PARAMS, params)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: NavigationViewModel.Factory

    /**
     * Ignores key, modelClass and handle and delegates to the injected factory; it runs only when
     * viewModel is first read, so viewModelFactory must already be set by then.
     */
    private val viewModelLazy = viewModels<NavigationViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(
                    requireArguments().getParcelable<NavigationParams>(ARG_NAVIGATION_PARAMS)!!,
                ) as T
            }
        }
    }
    private val viewModel: NavigationViewModel by viewModelLazy

    @Inject
    lateinit var oldNavigatorImpl: ActivityNavigator

    @Inject
    lateinit var pendingState: NavigationCommands

    /**
     * Only the personalized toolbar has its title and logo overwritten; either variant is made
     * visible and passed to oldNavigatorImpl.
     */
    private fun configureToolbar(view: View, personalizedToolbar: Boolean) {
        view.requireViewById<Toolbar>(
            if (personalizedToolbar) R.id.toolbar_personalized else R.id.toolbar,
        ).apply {
            if (personalizedToolbar) {
                title = "Mon accueil"
                logo = null
            }
            visibility = View.VISIBLE
            oldNavigatorImpl.setToolbar(this)
        }
    }

    private fun showError(view: View, errorView: ErrorView, e: Throwable) {
        // An IllegalArgumentException is shown as an indefinite not-found snackbar and the retry
        // view stays hidden; any other error reveals errorView so the user can retry.
        if (e is IllegalArgumentException) {
            Snackbar
                .make(
                    view,
                    R.string.navigation_not_found,
                    Snackbar.LENGTH_INDEFINITE,
                )
                .applyErrorStyle()
                .show()
        } else {
            errorView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // An existing child means the target fragment is already in place, so no replacement is
        // made and only the toolbar, which lives outside the child, is set up from the next
        // successful command.
        if (childFragmentManager.findFragmentById(R.id.content) != null) {
            viewModel.navigationCommand.observe(
                viewLifecycleOwner,
            ) { result ->
                result.getOrNull()?.let { navigationCommand ->
                    configureToolbar(
                        view,
                        personalizedToolbar = navigationCommand is NavigationViewModel.NavigationCommand.ToPersonnaliazedPage,
                    )
                    // Removing the observer after the first success stops later emissions from
                    // setting up the toolbar again.
                    viewModel.navigationCommand.removeObservers(viewLifecycleOwner)
                }
            }
            return
        }

        // Both views are required in the layout; the assertions fail fast if either is missing.
        val progressIndicatorView: View = view.findViewById<View>(R.id.progress_indicator)!!
        val errorView: ErrorView = view.findViewById<ErrorView>(R.id.error_view)!!

        // The observer stays attached after a failure, so the result produced by retry() reaches
        // the same handler below.
        errorView.onRetryListener = {
            progressIndicatorView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            viewModel.retry()
        }

        viewModel.navigationCommand.observe(
            viewLifecycleOwner,
        ) { result ->
            result.getOrNull()?.let { navigationCommand ->
                errorView.visibility = View.GONE
                progressIndicatorView.visibility = View.GONE
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.content,
                        with(navigationCommand) {
                            // Each branch chooses its toolbar before building the child. For
                            // example, ToPersonnaliazedPage uses R.id.toolbar_personalized titled
                            // "Mon accueil", and every other command uses R.id.toolbar.
                            when (this) {
                                is NavigationViewModel.NavigationCommand.ToPage -> {
                                    configureToolbar(view, personalizedToolbar = false)
                                    PageFragment.newInstanceWithId(pageId)
                                }

                                is NavigationViewModel.NavigationCommand.ToDossierArchive -> {
                                    configureToolbar(view, personalizedToolbar = false)
                                    ArchiveFragment.fromDossier(dossier)
                                }

                                is NavigationViewModel.NavigationCommand.ToTagArchive -> {
                                    configureToolbar(view, personalizedToolbar = false)
                                    ArchiveFragment.fromTag(tag)
                                }

                                is NavigationViewModel.NavigationCommand.ToPersonnaliazedPage -> {
                                    configureToolbar(view, personalizedToolbar = true)
                                    PageFragment.newInstancePersonalized()
                                }
                                // ToWeather is matched by value, not with an is check.
                                NavigationViewModel.NavigationCommand.ToWeather -> {
                                    configureToolbar(view, personalizedToolbar = false)
                                    PageFragment.newInstanceWeather()
                                }
                            }
                        },
                    )
                    .commit()
                // Detaching after the commit means any later emission is ignored, so a second
                // replace transaction cannot be queued.
                viewModel.navigationCommand.removeObservers(viewLifecycleOwner)
            }
            // On failure the observer is not removed, which lets a later successful retry still
            // navigate.
            result.exceptionOrNull()?.let {
                progressIndicatorView.visibility = View.GONE
                Timber.d(it, "Unable to navigate to article, folder or tag")
                showError(view, errorView, it)
            }
        }
    }
}
