/*
 * Composes the home screen from HomeViewModel state. ScreenTemplate supplies the bars and a mini
 * audio player header, and the body hosts one of three fragments, chosen by uiState.reload. A
 * non-null navigateTo triggers deep-link navigation, followed by a page reload. Each fragment gets
 * callbacks into the view model when it is created.
 */
package home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavController
import app.home.HomeViewModel
import app.homescreen.HomeTab
import app.injection2.RadioListFragment
import app.player.MiniAudioPlayerView
import app.templates.ScreenTemplate
import app.di2.DeepLinkNavigator
import be.galtavia.newsfeed.NewsFeedFragment
import be.galtavia.page.PageFragment
import be.galtavia.page.PageType
import radio.AudioPlayerFactory
import topbar2.TopBarAction

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    navController: NavController,
    audioPlayerFactory: AudioPlayerFactory
) {
    // Collecting as state recomposes the screen on each new uiState emission.
    val uiState by viewModel.getUiState().collectAsState()
    // Read here in composable scope because the context is later used inside the effect and the
    // view factory, where LocalContext cannot be read.
    val currentContext = LocalContext.current
    val menuViewData = uiState.menuViewData

    // Drawer, menu and bottom-bar selections all go to the same onItemClicked handler. The menu
    // data is passed only while shouldShowTopBar is true.
    ScreenTemplate(
        menuViewData = if (uiState.shouldShowTopBar) menuViewData else null,
        topBarIndex = uiState.topBarIndex,
        bottomBarIndex = uiState.bottomBarIndex,
        onDrawerItemClick = viewModel::onItemClicked,
        onMenuSelect = viewModel::onItemClicked,
        onBottomBarSelect = viewModel::onItemClicked,
        menuItems = listOf(
            TopBarAction.Search(viewModel::openSearch),
            TopBarAction.User(uiState.userIsLoggedIn, viewModel::openLogin)
        ),
        header = {
            AndroidView(
                factory = { MiniAudioPlayerView(currentContext) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    ) { padding ->
        uiState.navigateTo?.let {
            // This runs as an effect once per distinct navigateTo value, not on every
            // recomposition. reloadPage follows every navigate.
            LaunchedEffect(it) {
                DeepLinkNavigator.navigate(navController, currentContext, it)
                viewModel.reloadPage()
            }
        }

        // Rebuilt when padding changes and shared by all three fragment hosts.
        val contentModifier = remember(padding) { Modifier.padding(padding).fillMaxSize() }
        // While reload is null, the body shows no fragment.
        uiState.reload?.let {
            // NewsFeed and RadioList take no arguments. The RadioList listener hands the
            // fragment's viewLifecycleOwner to navigateToChannel.
            when (it) {
                is HomeTab.NewsFeed -> AndroidFragment<NewsFeedFragment>(
                    modifier = contentModifier
                )

                is HomeTab.Page -> key(it.value) {
                    // key(it.value) replaces the hosted PageFragment whenever the slug changes, so
                    // the new page_type argument reaches a freshly created fragment.
                    AndroidFragment<PageFragment>(
                        modifier = contentModifier,
                        arguments = bundleOf("page_type" to PageType.Slug(it.value))
                    ) { fragment ->
                        fragment.itemClickCallback = viewModel::onItemClicked
                    }
                }

                is HomeTab.RadioList -> AndroidFragment<RadioListFragment>(
                    modifier = contentModifier
                ) { fragment ->
                    fragment.channelListener = { channel ->
                        viewModel.navigateToChannel(
                            audioPlayerFactory = audioPlayerFactory,
                            lifecycleOwner = fragment.viewLifecycleOwner,
                            channel
                        )
                    }
                }
            }
        }
    }
}
