/*
 * Hosts a web view under a top bar and loads each address the view model publishes. The view model
 * is built through the assisted factory from the uri that newInstance stores in the arguments.
 * Redirects reported by the web view client are rewritten by toWebViewUrl and passed back to the
 * view model, which publishes a new address and so triggers a reload. The back callback is created
 * disabled and is handed to the web view client as well as the activity dispatcher.
 */
package be.galtavia.defaultwebview.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.deeplink.NavigationCommands
import app.navigation.NavigationWebViewClient
import app.navigation.TopBarWebViewFragmentHiltBase
import app.settings.SettingsStore
import app.theme.R
import app.ui.viewLifecycleLazy
import app.ui2.WebViewCallbacks
import app.ui2.bindLifecycle
import app.ui2.createChromeClient
import app.ui2.getColorFromTheme
import app.ui2.setupWebView
import be.galtavia.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DefaultWebViewWithTopBarFragment :
    TopBarWebViewFragmentHiltBase(R.layout.webview_with_toolbar) {

    @Inject lateinit var navigator: NavigationCommands

    @Inject lateinit var oldNavigator: Navigator

    @Inject lateinit var localPreferencesHelper: SettingsStore

    @Inject lateinit var viewModelFactory: DefaultWebViewViewModel.Factory

    private val viewModel: DefaultWebViewViewModel by viewModels {
        // The SavedStateHandle is ignored; only the arguments uri reaches the view model.
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(webViewUri) as T
            }
        }
    }

    /**
     * Throws if the arguments lack this key, as they do for an instance not created by
     * newInstance.
     */
    private val webViewUri: Uri get() = requireArguments().getParcelable(WEB_VIEW_URI_KEY)!!

    companion object {
        private const val WEB_VIEW_URI_KEY = "web_view_uri"

        fun newInstance(webViewUri: Uri): DefaultWebViewWithTopBarFragment {
            return DefaultWebViewWithTopBarFragment().apply {
                arguments = Bundle().apply { putParcelable(WEB_VIEW_URI_KEY, webViewUri) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView: WebView = view.findViewById<WebView>(R.id.webview)!!
        webView.setBackgroundColor(view.context.getColorFromTheme(android.R.attr.colorBackground))

        // Every published address, including those from handleWebViewCallback, reloads the page.
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.getWebViewUrl().observe(viewLifecycleOwner) { webViewUrl ->
            webView.loadUrl(webViewUrl)
        }

        val callback =
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    webView.goBack()
                }
            }

        setupWebView(webView, callback)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it never keeps a destroyed web view alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupWebView(webView: WebView, backCallback: OnBackPressedCallback) {
        webView.bindLifecycle(viewLifecycleOwner)

        // chromeClientProvider is view-lifecycle lazy, so this first access creates one client per
        // view.
        webView.webChromeClient = chromeClientProvider.webChromeClient
        webView.webViewClient =
            NavigationWebViewClient(
                navigator = navigator,
                oldNavigator = oldNavigator,
                fragment = this,
                backCallback = backCallback,
                onRedirect = { url -> handleWebViewCallback(url) }
            )

        setupCustomUserAgent(webView)
        webView.setupWebView()
    }

    private fun setupCustomUserAgent(webView: WebView) {
        val settings = webView.settings
        // Collects for the view's lifetime. Each stored user agent value replaces the current one,
        // and a change applies only to requests made after it.
        viewLifecycleOwner.lifecycleScope.launch {
            localPreferencesHelper.observeCimUserAgent().collect { userAgent ->
                settings.userAgentString = userAgent
            }
        }
    }

    fun handleWebViewCallback(url: String) {
        // Uses the fragment's lifecycleScope rather than the view's, so the call can finish after
        // the view is gone.
        lifecycleScope.launch { viewModel.consentUrl(toWebViewUrl(url)) }
    }

    private fun onPickResult(uri: Uri?) {
        chromeClientProvider.openUri(uri)
    }

    /**
     * Activity result launchers must be registered before the fragment is created. Initialising
     * the launcher as a property meets that rule.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ::onPickResult)

    private val chromeClientProvider: WebViewCallbacks by
        viewLifecycleLazy { createChromeClient(requireActivity(), fileChooserLauncher) }

    // Site URLs are redirected to their in-app webview route
    private fun toWebViewUrl(url: String): Uri {
        return Uri.parse(
            if (url.contains(".broadcaster.example/")) {
                val route = "webview/android/${url.substringAfterLast(".broadcaster.example/")}"
                url.replaceAfter(".broadcaster.example/", route)
            } else {
                url
            }
        )
    }
}
