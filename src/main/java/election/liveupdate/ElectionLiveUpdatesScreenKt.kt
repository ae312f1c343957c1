/*
 * Renders a live election results screen in Compose and binds it to a view model through
 * showScreenForViewModel. showScreen reads one UI state and picks the body: a skeleton while
 * firstLoad is set, an error view with retry when there are no contents, or the pull-to-refresh
 * list otherwise. A clicked link is shown as a full-size WebView over that body. The system back
 * button and the top-bar navigation share one handler, which first closes the WebView and only
 * then finishes the activity.
 */
package election.liveupdate

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.Locale
import app.search.LiveResultElection
import app.ui2.findActivity
import app.ui2.setupWebView
import app.resources.R
import app.resources2.Analytics
import app.error.ErrorView
import app.icons.AppTheme
import app.election.ui2.showLiveResults
import topbar.CenteredTopBar

/**
 * Header and live results list, refreshed by pulling down.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("TopLevelComposableFunctions")
private fun showContent(isLoading: Boolean, items: List<LiveResultElection.ElectionContent>, onItemClick: (String?) -> Unit, onRefresh: () -> Unit) {
    // While isLoading is true the indicator stays visible; pulling past the threshold calls
    // onRefresh, which must later flip isLoading back to false to hide it.
    val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)
    // pullRefresh sits on the outer Box so it receives nested scroll from the scrolling Column
    // inside; fillMaxSize lets a pull start from anywhere on the screen.
    Box(modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Locale.ROOT keeps the upper-casing free of locale-specific rules, for example the
            // Turkish dotted i.
            Text(text = stringResource(R.string.elections_direct_results).uppercase(Locale.ROOT), style = MaterialTheme.typography.titleMedium)

            // The header and the items share one scroll state, so the header scrolls away with the
            // list.
            showLiveResults(items, onItemClick)
        }

        // Placed after the Column in the same Box, so it is drawn on top of the content at the top
        // edge.
        PullRefreshIndicator(isLoading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Screen with a top bar and a body showing the skeleton, an error view or the results.
 *
 * When a link has been clicked, its page is shown in a WebView on top of the body and going back
 * closes it; otherwise going back finishes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
internal fun showScreen(state: ElectionLiveUpdatesScreenUiState, onResume: () -> Unit = {}, onPause: () -> Unit = {}, onRefresh: () -> Unit = {}, onItemClick: (String?) -> Unit = {}, onLinkOpened: () -> Unit = {}) {
    val activity = LocalContext.current.findActivity()
    // Both back paths go through this lambda. With a URL open it calls onLinkOpened, which the
    // view-model binding maps to clearClickedUrl and so removes the overlay. Without one it
    // finishes the activity, and does nothing if no activity is found.
    val onBack = { if (state.clickedUrl == null) activity?.finish() else onLinkOpened() }
    Analytics(onResume = onResume, onPause = onPause)
    // Always enabled, so system back never falls through to the default behaviour and goes only
    // through onBack.
    BackHandler { onBack() }

    AppTheme(themeMode = state.themeType) {
        Scaffold(topBar = { CenteredTopBar(onNavigationClick = { onBack() }) }) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                // Null both when data is null and when its contents are null; an empty list is not
                // null and shows only the header.
                val items = state.data?.contents
                // firstLoad is checked before data, so the skeleton wins even if data already
                // arrived.
                if (state.firstLoad) {
                    showSkeleton()
                } else if (items == null) {
                    // Retrying uses the same callback as pull-to-refresh.
                    ErrorView(onRetry = onRefresh)
                } else {
                    // After the first load, the list stays on screen during refreshes and loading
                    // only drives the pull indicator.
                    showContent(isLoading = state.loading, items = items, onItemClick = onItemClick, onRefresh = onRefresh)
                }

                // Drawn after the body in the same Box, so the WebView covers it while the body
                // stays composed underneath.
                if (state.clickedUrl != null) {
                    // The clicked value is appended with no separator, so it must carry its own
                    // leading slash or query; a value of "/a" yields the base followed by "/a".
                    showWebView(modifier = Modifier.fillMaxSize(), url = "https://www.newsportal.example/webview/android" + state.clickedUrl)
                }
            }
        }
    }
}

/**
 * Binds [showScreen] to the state and callbacks of [viewModel].
 */
@Composable
@Suppress("TopLevelComposableFunctions")
internal fun showScreenForViewModel(viewModel: ElectionLiveUpdatesViewModel) {
    // Resuming the screen triggers retry and pausing triggers pauseTracking, so data is fetched
    // again each time the screen comes back.
    showScreen(state = viewModel.uiState, onResume = viewModel::retry, onPause = viewModel::pauseTracking, onRefresh = viewModel::pullToRefresh, onItemClick = viewModel::onItemClick, onLinkOpened = viewModel::clearClickedUrl)
}

/**
 * Displays [url] in a WebView that does not navigate away from it.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
@Suppress("TopLevelComposableFunctions")
private fun showWebView(modifier: Modifier, url: String) {
    // The factory builds the WebView once; its client returns true for every page-started
    // navigation, cancelling link taps and redirects. Direct loadUrl calls from update are not
    // intercepted, so the given url still loads, and update runs again when url changes.
    AndroidView(factory = { context -> WebView(context).apply { setupWebView(); webViewClient = object : WebViewClient() { override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true } } }, modifier = modifier, update = { webView -> webView.loadUrl(url) })
}

/**
 * Placeholder timeline displayed while the results are loading.
 */
@Composable
@Suppress("MagicNumber", "LongMethod", "TopLevelComposableFunctions")
private fun showSkeleton() {
    Column {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            // Five placeholder rows; the index checks below depend on this count.
            repeat(5) { index ->
                Row(modifier = Modifier.padding(horizontal = 16.dp).height(IntrinsicSize.Min).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Timeline around a time marker; the line is hidden above the first and below the last item
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Equal weights on the upper and lower segments split the free height
                        // evenly, keeping the time marker vertically centred beside the card.
                        Box(modifier = Modifier.weight(1f).width(4.dp).background(if (index == 0) Color.Transparent else MaterialTheme.colorScheme.outlineVariant))
                        Box(modifier = Modifier.padding(vertical = 8.dp).clip(RoundedCornerShape(2.dp)).width(32.dp).height(10.dp).background(MaterialTheme.colorScheme.surfaceVariant))
                        // Index 4 is the last row of repeat(5); change both together.
                        Box(modifier = Modifier.weight(1f).width(4.dp).background(if (index == 4) Color.Transparent else MaterialTheme.colorScheme.outlineVariant))
                    }

                    // The first padding is the outer margin, applied before clip and background;
                    // the last is the inner spacing inside the card.
                    Row(modifier = Modifier.padding(vertical = 8.dp).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceContainer).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Box(modifier = Modifier.size(32.dp).background(Color.LightGray, CircleShape))
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Box(modifier = Modifier.clip(RoundedCornerShape(2.dp)).width(40.dp).height(8.dp).background(MaterialTheme.colorScheme.surfaceContainerHighest))
                            Box(modifier = Modifier.clip(RoundedCornerShape(2.dp)).width(140.dp).height(8.dp).background(MaterialTheme.colorScheme.surfaceContainerHighest))
                            Row(modifier = Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Three small placeholders, each made of a dot and two short bars.
                                repeat(3) {
                                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                        Box(modifier = Modifier.size(12.dp).background(Color.LightGray, CircleShape))
                                        Box(modifier = Modifier.clip(RoundedCornerShape(2.dp)).width(12.dp).height(8.dp).background(MaterialTheme.colorScheme.surfaceContainerHighest))
                                        Box(modifier = Modifier.clip(RoundedCornerShape(2.dp)).width(40.dp).height(8.dp).background(MaterialTheme.colorScheme.surfaceContainerHighest))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
