/*
 * Intercepts every navigation inside a WebView and turns it into app navigation instead of loading
 * the page. URLs with the custom scheme are dispatched on their host: back, navigate, status-bar
 * visibility, or a redirect whose target comes from the url query parameter. Any other scheme goes
 * to oldNavigator.onDeepLink. Redirect targets are classified by path segments in route, and most
 * of them end in the onRedirect callback with a URL string.
 */
package app.navigation

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.webkit.WebViewClientCompat
import app.deeplink.NavigationCommands
import app.ui2.hasPathSegment
import be.galtavia.navigation.Navigator
import webview.links.buildUrl
import webview.links.parseAction

open class NavigationWebViewClient(
    private val navigator: NavigationCommands,
    private val oldNavigator: Navigator,
    private val fragment: Fragment,
    private val statusBarController: ArticleDetailPresenter? = null,
    private val backCallback: OnBackPressedCallback? = null,
    private val onRedirect: (String) -> Unit = {},
) : WebViewClientCompat() {

    private companion object AccountPaths {
        val paths = listOf("mon-compte", "newsletters")
    }

    fun handleDeepLink(uri: Uri) {
        val host = uri.host

        when (uri.scheme) {
            "rtbf" -> when (val action = host?.parseAction()) {
                is DeepLinkRoute.Back ->
                    navigator.openLoginFromFragment(fragment)
                is DeepLinkRoute.HideStatusBar ->
                    statusBarController?.setFullscreen(true)
                is DeepLinkRoute.ShowStatusBar ->
                    statusBarController?.setFullscreen(false)
                is DeepLinkRoute.Navigate ->
                    navigator.navigateBackFromFragment(fragment)
                is DeepLinkRoute.Redirect -> {
                    // A missing url parameter only logs a warning; otherwise the link is ignored.
                    val url = uri.getQueryParameter("url")?.toUri()
                    if (url == null) {
                        timber.log.Timber.w("Redirection requested, but no URL provided through url= parameter: $uri")
                    } else {
                        route(url)
                    }
                }
                else ->
                    timber.log.Timber.w("Cannot handle URL, unknown host ($host): $uri")
            }
            else -> oldNavigator.onDeepLink(uri)
        }
    }

    private fun route(uri: Uri) {
        // The first match wins, so order matters. A path with both "emissions" and "webview"
        // segments goes to handleEmissions, and one with "mon-compte", "newsletters" and "article"
        // goes to handleAutoRegister.
        when {
            uri.isWebviewSearchCity() -> showCitySearch()
            uri.isAccountPath() -> handleAutoRegister(uri)
            uri.isEmissions() -> handleEmissions(uri)
            uri.pathSegments.contains("webview") -> openWebview(uri)
            // For Election 2024
            uri.pathSegments.contains("elections-2024") -> openElections(uri)
            uri.pathSegments.contains("article") -> openArticle(uri)
            else -> handleUnknownSegments(uri)
        }
    }

    private fun openArticle(uri: Uri) {
        onRedirect(uri.toString())
    }

    private fun openElections(uri: Uri) {
        onRedirect(uri.toString())
    }

    // Both segments must be present, in any order; a path with only "mon-compte" falls through to
    // the later checks.
    private fun Uri.isAccountPath() = pathSegments.containsAll(AccountPaths.paths)

    private fun handleAutoRegister(uri: Uri) {
        // When an autoRegister query value is present, it replaces the whole URI as the redirect
        // target.
        val redirect = uri.getQueryParameter("autoRegister")
        if (redirect != null) {
            onRedirect(redirect)
        } else {
            onRedirect(uri.toString())
        }
    }

    private fun Uri.isWebviewSearchCity() = hasPathSegment("webview-search-city")

    private fun showCitySearch() {
        oldNavigator.onDismiss()
    }

    private fun Uri.isEmissions() = pathSegments.contains("emissions")

    private fun handleEmissions(uri: Uri) {
        val url = uri.buildUrl(listOf("emissions"))
        onRedirect(url)
    }

    private fun openWebview(uri: Uri) {
        onRedirect(uri.toString())
    }

    private fun handleUnknownSegments(uri: Uri) {
        oldNavigator.onDeepLink(uri)
        timber.log.Timber.w("Cannot redirect, unknown segments (${uri.pathSegments}): $uri")
    }

    // Always returns true, so the WebView never loads a clicked URL itself. Every URL goes through
    // handleDeepLink, including plain http or https links, which end up at
    // oldNavigator.onDeepLink.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        handleDeepLink(url)
        return true
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        // The callback stays enabled only while the WebView has history to go back to. Once it is
        // disabled, the dispatcher skips it and back presses reach other handlers.
        backCallback?.isEnabled = view.canGoBack()
    }
}
