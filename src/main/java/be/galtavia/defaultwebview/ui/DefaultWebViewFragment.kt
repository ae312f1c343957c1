/*
 * Shows a URI in a WebView, taking the URI from the fragment arguments written by newInstance. The
 * view model is built from that URI through an injected factory and exposes the URL to load as
 * observable data, and onViewCreated loads each URL it emits. configureWebView binds the view
 * lifecycle and sets the chrome client, a navigation-aware web view client, the user agent from
 * settings and the shared setup. A back callback, created disabled, goes both to the web view
 * client and to the activity's back dispatcher, so a back press can step back through web history.
 */
package be.galtavia.defaultwebview.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import be.galtavia.navigation.Navigator
import app.deeplink.NavigationCommands
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.navigation.NavigationWebViewClient
import app.navigation.WebViewFragmentHiltBase
import app.settings.SettingsStore
import app.theme.IdRes
import app.theme.LayoutRes
import app.ui.viewLifecycleLazy
import app.ui2.WebViewCallbacks
import app.ui2.bindLifecycle
import app.ui2.createChromeClient
import app.ui2.getColorFromTheme
import app.ui2.setupWebView

class DefaultWebViewFragment : WebViewFragmentHiltBase(LayoutRes.article_detail_fragment) {

    @Inject internal lateinit var navigator: NavigationCommands

    @Inject internal lateinit var oldNavigator: Navigator

    @Inject internal lateinit var viewModelFactory: DefaultWebViewViewModel.Factory

    @Inject internal lateinit var localPreferencesHelper: SettingsStore

    /**
     * The factory ignores the SavedStateHandle and key, so the model depends only on webViewUri
     * read from the arguments.
     */
    private val viewModel by viewModels<DefaultWebViewViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST") return viewModelFactory.create(webViewUri) as T
            }
        }
    }

    /**
     * This throws if the arguments or the URI entry are missing, and newInstance is what supplies
     * both.
     */
    private val webViewUri: Uri get() = requireArguments().getParcelable<Uri>(ARG_WEB_VIEW_URI)!!

    /**
     * Activity result launchers must be registered before the fragment is started, hence this
     * field initializer. The chosen document, which is null when the picker is cancelled, is
     * passed to the chrome client's callbacks.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        sharedViewModel.openUri(uri)
    }

    private val sharedViewModel: WebViewCallbacks by viewLifecycleLazy {
        createChromeClient(requireActivity(), fileChooserLauncher)
    }

    private fun setupCustomUserAgent(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        // Collection runs for as long as the view lifecycle, so every user agent the settings emit
        // is applied to the same WebView settings object.
        viewLifecycleOwner.lifecycleScope.launch {
            localPreferencesHelper.observeCimUserAgent().collect { userAgent ->
                webSettings.userAgentString = userAgent
            }
        }
    }

    private fun configureWebView(webView: WebView, backPressedCallback: OnBackPressedCallback) {
        webView.bindLifecycle(viewLifecycleOwner)
        webView.webChromeClient = sharedViewModel.webChromeClient
        webView.webViewClient = NavigationWebViewClient(
            navigator,
            oldNavigator,
            this,
            backCallback = backPressedCallback,
            onRedirect = { url: String ->
                // Handles the consent URL; the URL observer then loads the resulting page
                viewLifecycleOwner.lifecycleScope.launch {
                    // The consent URL is handed to the view model, and the web page is loaded
                    // later through the URL observer set up in onViewCreated.
                    viewModel.consentUrl(url.toUri())
                }
            }
        )
        setupCustomUserAgent(webView)
        webView.setupWebView()
    }

    companion object {
        private const val ARG_WEB_VIEW_URI = "web_view_uri"

        fun newInstance(webViewUri: Uri): DefaultWebViewFragment =
            DefaultWebViewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WEB_VIEW_URI, webViewUri)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = view.findViewById<WebView>(IdRes.webview)!!

        webView.setBackgroundColor(view.context.getColorFromTheme(android.R.attr.colorBackground))

        viewModel.getWebViewUrl().observe(viewLifecycleOwner) { url -> webView.loadUrl(url) }

        // The callback starts disabled, so back presses reach the activity until it is enabled.
        // The web view client receives it as backCallback.
        val webViewBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                webView.goBack()
            }
        }

        configureWebView(webView, webViewBackCallback)

        // Because the callback is registered with viewLifecycleOwner, it is removed when the view
        // is destroyed and cannot call into a dead WebView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, webViewBackCallback)
    }

}
