/*
 * Builds a shared screen shell: a Material 3 Scaffold with a collapsing centered top bar, an
 * optional thematic tab row, an optional bottom bar and an optional scroll-to-top button, all
 * wrapped in a modal navigation drawer. Each optional part appears only when its callback or data
 * is supplied, so callers turn pieces on by passing them. The drawer is toggled only through
 * drawerAction. The thematic bar's menu button and the drawer's own item and close callbacks all
 * call it with one shared drawer state and coroutine scope. Screen content is padded by the
 * Scaffold and may be overlaid by a header pinned to the top.
 */
package app.templates

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.container.ContentContainer
import app.link.Link
import app.navigation2.BottomBar
import app.menudrawer.MenuDrawer
import app.resources4.scrollToTopButton
import app.search.MenuViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import topbar.CenteredTopBar
import topbar.ThematicTopBar
import topbar2.TopBarAction

/**
 * topBarIndex and bottomBarIndex pick the selected entry in each bar, menuItems feeds the centered
 * bar's actions, and onBack is handed to that same bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTemplate(
    menuViewData: MenuViewData? = null,
    topBarIndex: Int = 0,
    bottomBarIndex: Int = 0,
    onBack: (() -> Unit)? = null,
    showScrollToTop: Boolean = false,
    showBottomBar: Boolean = true,

    onScrollToTop: (() -> Unit)? = null,
    onMenuSelect: ((Link) -> Unit)? = null,
    onBottomBarSelect: ((Link) -> Unit)? = null,
    onDrawerItemClick: ((Link) -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    menuItems: List<TopBarAction> = emptyList(),
    content: @Composable (PaddingValues) -> Unit


) {
    // Enter-always behavior hides the top bar as content scrolls up and shows it again on any
    // downward scroll; it only receives scroll events because the Scaffold below is given its
    // nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    // Drawer state and scope are remembered once and shared by every open or close call, so all
    // triggers act on the same drawer.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    // The drawer is laid out right to left; its sheet and the screen content go back to left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

        // Gestures are disabled below, so swipes neither open nor close the drawer and
        // drawerAction is the only path that moves it.
        ModalNavigationDrawer(


            drawerContent = {
                ModalDrawerSheet {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {


                        // With no menu data the sheet stays empty, and since the menu button lives
                        // in ThematicTopBar, which also needs menuViewData, nothing in this screen
                        // opens the drawer. An item press toggles the open drawer shut before
                        // forwarding the link.
                        menuViewData?.let { safeMenuViewData ->
                            MenuDrawer(
                                items = safeMenuViewData.drawer,
                                onItemPressListener = {

                                    drawerAction(scope, drawerState)
                                    onDrawerItemClick?.invoke(it)

                                },
                                onCloseListener = {
                                    drawerAction(scope, drawerState)

                                }
                            )
                        }
                    }
                }
            },
            drawerState = drawerState,
            gesturesEnabled = false,
            content = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

                    Scaffold(
                        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                        topBar = {


                            Column(modifier = Modifier.scrollable(rememberScrollState(), Orientation.Vertical)) {
                                // The same scrollBehavior is passed to the centered bar.
                                CenteredTopBar(
                                    actions = menuItems,
                                    scrollBehavior
                                    , onBack
                                )

                                // The thematic bar is shown only when menuViewData carries topbar
                                // items; its menu click is the one place that opens the drawer.
                                menuViewData?.topbar?.let { safeItems ->
                                    ThematicTopBar(
                                        selectedIndex = topBarIndex,
                                        items = safeItems,
                                        onItemClick = onMenuSelect,
                                        onMenuClick = {
                                            drawerAction(
                                                scope,
                                                drawerState
                                            )
                                        }
                                    )
                                }
                            }


                        },
                        bottomBar = {
                            onBottomBarSelect?.let {
                                // The bottom bar exists only when onBottomBarSelect is given;
                                // showBottomBar is passed through to BottomBar rather than
                                // deciding whether it is composed.
                                BottomBar(
                                    showBottomBar,
                                    bottomBarIndex,
                                    { link -> it(link) }
                                )
                            }
                        },
                        floatingActionButton = {
                            onScrollToTop?.let {
                                // The button is composed only when onScrollToTop is given;
                                // showScrollToTop is forwarded for the button itself to use.
                                scrollToTopButton(
                                    showScrollToTop,
                                    onPress = it
                                )
                            }
                        },
                        floatingActionButtonPosition = FabPosition.End,

                        ) { contentPadding ->

                        val modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding)

                        // The Scaffold's contentPadding is applied once to this Box, which is why
                        // content is handed zero padding; passing contentPadding again would
                        // double the insets.
                        Box(modifier) {
                            ContentContainer {
                                content(PaddingValues(0.dp)) // ⬅️ نمریر padding خودمان
                            }

                            // Composed after the content inside the Box, the header is drawn on
                            // top of it at the top center and does not push the content down.
                            header?.let {
                                Row(
                                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                                ) {
                                    it()
                                }
                            }
                        }

                    }

                }
            }
        )
    }
}

/**
 * Open and close are suspend calls that animate, so they run in a coroutine launched on the
 * remembered scope. The state is read when the coroutine runs, so a press while the drawer is open
 * closes it and any other press opens it.
 */
private fun drawerAction(scope: CoroutineScope, drawerState: DrawerState): Job {

    return scope.launch {


        if (drawerState.isOpen) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }


}
