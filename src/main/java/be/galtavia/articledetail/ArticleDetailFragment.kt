/*
 * Shows one article in a web view, keyed by the article id stored in the fragment arguments. The
 * id feeds the view model factory. `onViewCreated` then wires the web view through `setupWebView`,
 * keeps its text zoom and user agent in step with settings flows, and loads the URL the view model
 * emits. Each metadata emission either shows a retry snackbar (null) or adds a share menu once,
 * and is then passed to the login navigation helper. Redirects to account or newsletter pages go
 * through a login result launcher before navigating.
 */
package be.galtavia.articledetail

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.articledetail.di.HiltArticleDetailFragment
import app.deeplink.NavigationCommands
import app.injection.LoginWizardContract
import app.navigation.ArticleDetailPresenter
import app.navigation.NavigationWebViewClient
import app.navigation3.NavigationHelper
import app.navigation3.SessionController
import app.navigation3.WebViewStateHolder
import app.settings.SettingsStore
import app.textsize.TextSize
import app.theme.LayoutRes
import app.theme.StringRes
import app.di2.MenuIds
import app.di2.StringIds
import app.di2.ViewIds
import app.ui.viewLifecycleLazy
import app.ui2.WebViewCallbacks
import app.ui2.bindLifecycle
import app.ui2.createChromeClient
import app.ui2.setupWebView
import app.ui2.getColorFromTheme
import be.galtavia.modularisationhelper.ObservableWebView
import be.galtavia.navigation.ActivityNavigator
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tracker.ScreenNameProvider
import kotlin.math.roundToInt

@AndroidEntryPoint
class ArticleDetailFragment : HiltArticleDetailFragment(LayoutRes.article_detail_fragment), ScreenNameProvider {
    companion object {
        /**
         * The id goes under "article_id", the key `articleId` reads back. A fragment built without
         * this bundle throws in `requireArguments`.
         */
        fun newInstance(articleId: Long): ArticleDetailFragment = ArticleDetailFragment().apply {
            arguments = Bundle(1).apply { putLong("article_id", articleId) }
        }
    }

    @Inject
    lateinit var chartbeatHelper: SessionController

    @Inject
    lateinit var fullScreenEnabler: ArticleDetailPresenter

    @Inject
    lateinit var localPreferencesHelper: SettingsStore

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var oldNavigatorImpl: ActivityNavigator

    @Inject
    lateinit var viewModelFactory: ArticleDetailViewModel.Factory
    /**
     * The saved-state handle is ignored: the view model receives only `articleId`. `viewModels`
     * keeps one instance per fragment, so `create` runs once across view recreations.
     */
    private val viewModel by viewModels<ArticleDetailViewModel> {
        object : AbstractSavedStateViewModelFactory(
            this@ArticleDetailFragment,
            arguments
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelFactory.create(articleId) as T
            }
        }
    }

    /**
     * This is registered as a field initializer, so it exists before the fragment is created. The
     * chosen document's URI (possibly null if the picker is cancelled) goes straight to
     * `webViewHelper`.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> webViewHelper.openUri(uri) }

    /**
     * The chrome client is built with the same picker launcher, so file requests from the page and
     * the picker result meet in this one helper.
     */
    private val webViewHelper: WebViewCallbacks by viewLifecycleLazy {
        createChromeClient(requireActivity(), pickerLauncher)
    }

    private val articleId: Long
        get() = requireArguments().getLong("article_id", -1L)

    /**
     * This stays null until metadata has loaded, and also while the latest metadata is null.
     */
    override val screenName: String?
        get() = viewModel.metadata.value?.firebase?.screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        oldNavigatorImpl.registerMenuProvider(requireActivity(), viewLifecycleOwner)
        val webView = view.findViewById<ObservableWebView>(ViewIds.webview)!!
        webView.setBackgroundColor(view.context.getColorFromTheme(android.R.attr.colorBackground))
        // The contract result is destructured into a login flag and a request key. Navigation to
        // newsletters happens only on a successful login, carrying that key.
        val userAccountLauncher =
            registerForActivityResult(LoginWizardContract(viewModel.userAccountRepository)) { (isLoggedIn, requestKey) ->
                if (isLoggedIn) {
                    navigator.navigateToNewsletters(this, requestKey)
                }
            }
        // The callback starts disabled, so it takes no back presses until enabled. It is handed to
        // the web view client in `setupWebView`.
        val backPressCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = webView.goBack()
        }
        // This runs before the URL observer is attached, so the clients and user agent are in
        // place for the first load.
        setupWebView(webView, userAccountLauncher, backPressCallback)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each settings emission recomputes the zoom, and collection ends with the view
            // lifecycle.
            localPreferencesHelper.observeUserSettings().collect { textSize ->
                applyTextZoom(webView, view.context, textSize)
            }
        }
        viewModel.getWebUrl().observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }
        // The flag is local to this view instance, so re-emitted metadata adds no second share
        // menu. A recreated view starts again at false.
        var shareMenuAdded = false
        val webViewStateHolder = WebViewStateHolder(webView)

        // Null metadata means loading failed. The indefinite snackbar stays until the user retries
        // through `reload`.
        viewModel.metadata.observe(viewLifecycleOwner) { metadata ->
            if (metadata == null) Snackbar.make(
                view,
                StringIds.article_detail_error_loading,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(StringRes.retry) { viewModel.reload() }
                .show() else if (!shareMenuAdded) {
                val seo = metadata.seo
                val canonical = seo?.canonical
                // Both `seo` and a canonical URL are required. If either is missing, the flag
                // stays false and a later emission can still add the menu.
                if (seo != null && canonical != null) {
                    requireActivity().addMenuProvider(
                        ShareMenuProvider {
                            // The canonical value is captured now, while the title is re-read from
                            // the same metadata object when share is tapped.
                            navigator.navigateToWebviewWithTitle(
                                requireActivity(),
                                canonical,
                                metadata.seo?.title
                            )
                        },
                        viewLifecycleOwner
                    )
                    shareMenuAdded = true
                }
            }

            // This runs for every emission, including the null error case.
            NavigationHelper.navigateToLogin(
                chartbeatHelper,
                this,
                activity,
                webViewStateHolder,
                metadata
            )
        }
    }

    /**
     * `settings` is captured once; each user agent the flow emits replaces the previous one for
     * later requests.
     */
    private fun setupCustomUserAgent(webView: WebView) {
        val settings = webView.settings
        viewLifecycleOwner.lifecycleScope.launch {
            localPreferencesHelper.observeCimUserAgent().collect { userAgent ->
                settings.userAgentString = userAgent
            }
        }
    }

    private fun applyTextZoom(webView: WebView, context: Context, textSize: TextSize) {
        val systemScale = context.resources.configuration.fontScale
        // For example, a text size scale of 1.2 and a system font scale of 1.15 give 1.38 × 100 =
        // 138 percent.
        webView.settings.textZoom = (textSize.fontScale * systemScale * 100f).roundToInt()
    }

    private fun setupWebView(
        webView: WebView,
        userAccountLauncher: ActivityResultLauncher<String>,
        backPressCallback: OnBackPressedCallback
    ) {
        webView.bindLifecycle(viewLifecycleOwner)
        // The chrome client comes from the lazily built helper, so the first call here creates it.
        webView.webChromeClient = webViewHelper.webChromeClient
        webView.webViewClient = NavigationWebViewClient(
            navigator,
            oldNavigatorImpl,
            this,
            fullScreenEnabler,
            backPressCallback,
            onRedirect = { url ->
                // Account and newsletter pages go through the login flow first
                if (url.contains("mon-compte") || url.contains("newsletters")) {
                    // Any URL containing either substring matches, anywhere in it. The launcher's
                    // result callback decides whether to navigate.
                    userAccountLauncher.launch(url)
                } else {
                    // All other redirects are passed to `onTitle` with the raw URL.
                    oldNavigatorImpl.onTitle(url)
                }
            }
        )
        // The user agent collector starts only after both clients are attached.
        setupCustomUserAgent(webView)
        webView.setupWebView()
    }

    /**
     * Inflates the share menu and handles only the `share` item. It returns false for any other
     * item, so other menu providers can handle it.
     */
    private class ShareMenuProvider(private val share: () -> Unit) : MenuProvider {
        override fun onCreateMenu(
            menu: Menu,
            menuInflater: MenuInflater
        ) = menuInflater.inflate(MenuIds.article_detail_share, menu)

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                ViewIds.share -> {
                    share()
                    true
                }

                else -> false
            }
    }
}
