/*
 * Holds the home screen's state in one StateFlow of HomeScreenState and rewrites it through
 * updateUiState, which copies the current value and changes only the fields passed in. At
 * construction it refreshes the login status, loads the menu and starts following login changes,
 * in that order. Once the menu arrives, its first top-bar link is opened as if clicked.
 * onItemClicked turns each link type either into a tab switch with top-bar and bottom-bar indexes
 * or into a navigateTo request for the screen to act on. A list of previous tabs inside the state
 * records tab changes so that restoreLastItem can open one again.
 */
package app.home

import android.content.res.Resources
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.PageUrl
import app.deeplink.DeepLinkParser
import app.homescreen.HomeScreenState
import app.homescreen.HomeTab
import app.link.Link
import app.navigation2.BottomBarConfig
import app.resources2.Result
import app.search.MenuViewData
import be.galtavia.client.entity.media.Channel
import be.galtavia.navigation.AppNavigator
import be.galtavia.useraccount.UserAccountRepository
import extensions.lastLink
import graphmenu.GraphMenuUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import radio.AudioPlayerFactory
import radio.ChannelMapper
import layout.SizeClassifier
import timber.log.Timber

class HomeViewModel(
    private val api: GraphMenuUseCase,
    private val userRepository: UserAccountRepository,
    private val appConfig: DeepLinkParser,
    private val navigator: AppNavigator,
) : ViewModel() {

    /**
     * Kept private and exposed read-only through getUiState, so every change goes through
     * updateUiState or the in-place history list.
     */
    private val uiState: MutableStateFlow<HomeScreenState> = MutableStateFlow(HomeScreenState())

    init {
        refreshLoginStatus()
        loadMenuViewData()
        observeUserLoggedIn()
    }

    private fun onLoginRequired() {

    }

    /**
     * Collects for as long as viewModelScope lives, and writes each login value into
     * userIsLoggedIn.
     */
    fun observeUserLoggedIn() {
        viewModelScope.launch {
            userRepository.latestIsLoggedIn.collect(LoggedInCollector())
        }
    }


    inner class LoggedInCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleLoginState(value)
        }
        suspend fun  handleLoginState(isLoggedIn : Boolean){
           updateUiState(userIsLoggedIn =  isLoggedIn)
        }

    }

    /**
     * On success the menu is stored and the top bar shown before the first top-bar link is opened,
     * so indexOfChannel can already find that link in the stored topbar. With an empty topbar
     * nothing is opened.
     */
    fun loadMenuViewData() {
        viewModelScope.launch {
            val result = api.loadMenu("5.19.3.7")
            when (result) {
                is Result.Success -> {
                    // The cast throws a ClassCastException if the use case returns any other type.
                    val model = result.success as MenuViewData
                    updateUiState(menuViewData = model, shouldShowTopBar = true)
                    model.topbar.firstOrNull()?.link?.let { firstItem ->
                        onItemClicked(firstItem)
                        // For a BottomBarHome link onItemClicked has already added it, and
                        // appendToHistory skips it when it is already last, so it is stored once.
                        appendToHistory(firstItem)
                    }
                }

                is Result.Failure -> onLoginRequired()
            }

        }
    }

    fun getUiState(): StateFlow<HomeScreenState> {
        return uiState
    }

    /**
     * Worked out again on each read from the system screen width in dp, so it follows
     * configuration changes without any cached value.
     */
    val columnCount: Int
        get() {
            val screenWidthDp = Resources.getSystem().configuration.screenWidthDp.dp
            return SizeClassifier.DEFAULT .classify(screenWidthDp.value)
        }

    /**
     * Searches only the first columnCount top-bar items. It gives 0 for a null slug or when no
     * menu is loaded, and -1 when the slug is not among those items. For example, with columnCount
     * 3 and topbar [a, b, c, d], slug "c" gives 2 and slug "d" gives -1.
     */
    fun indexOfChannel(slug: String?): Int {
       if (slug == null) return 0

       return  uiState.value.menuViewData?.topbar?.take(columnCount)?.let { topbar ->
           topbar.forEachIndexed { index, item ->
            if (item.link.slug == slug) {
                return   index
            }
        }
           return   -1
       }
            ?: 0
    }

    /**
     * Adds a link only when it differs from the last entry, so repeated clicks on one tab do not
     * pile up. The list is changed in place, so uiState emits no new value for this change.
     */
    private fun appendToHistory(link: Link) {
        if (uiState.value.previousTabs.lastOrNull() != link) {
            uiState.value.previousTabs.add(link)
        }
    }

    fun hasMultipleItems(): Boolean = uiState.value.previousTabs.size > 1
    fun restoreLastItem() {
        val last = uiState.value.previousTabs.lastLink

        last?.let { onItemClicked(it) }
    }


    /**
     * Bottom-bar types switch the shown tab and set the bottom-bar index. Only BottomBarHome and
     * PageReload also show the top bar and set its index. Every other known type sets navigateTo
     * for the screen to handle.
     */
    fun onItemClicked(link: Link) {
        Timber.d("MYTAG onItemClicked: $link")
        when (link.type ) {
            // A link without a type changes no state and is only logged.
            null -> {
                Timber.w("Navigation Link has no type: $link")

            }
            Link.LinkType.BottomBarHome -> {
                link.slug?.let {
                    updateUiState(
                        shouldShowTopBar = true,
                        tab = HomeTab.Page(value = it),
                        topBarIndex = indexOfChannel(link.slug),
                        bottomBarIndex =  indexOfMenuItem(link.slug),
                    )
                    appendToHistory(link)
                } ?: run {
                    Timber.w("Navigation requested with no value: $link")
                }
            }
            Link.LinkType.BottomBarVideo -> {
                updateUiState(
                    shouldShowTopBar =  false,
                    tab = HomeTab.Page(value = PageUrl.VIDEO_HOME.pageId.toString()),
                    bottomBarIndex = indexOfMenuItem(link.slug),
                    )
                appendToHistory(link)

            }
            Link.LinkType.BottomBarPodcast -> {
                updateUiState(
                    shouldShowTopBar = false,
                    tab = HomeTab.Page(value = PageUrl.AUDIO_HOME.pageId.toString()),
                    bottomBarIndex = indexOfMenuItem(link.slug),
                    )
                appendToHistory(link)
            }
            Link.LinkType.BottomBarRadio -> {
                updateUiState(
                    shouldShowTopBar = false,
                    tab = HomeTab.RadioList ,
                    bottomBarIndex = indexOfMenuItem(link.slug),
                    )
                appendToHistory(link)
            }
            Link.LinkType.BottomBarEnContinu ->{
                updateUiState(
                    shouldShowTopBar = false,
                    tab = HomeTab.NewsFeed,
                    bottomBarIndex = indexOfMenuItem(link.slug),
                    )
                appendToHistory(link)
            }
            // Same state as BottomBarHome but not added to history, so reloading a page does not
            // add a history entry.
            Link.LinkType.PageReload -> {
                link.slug?.let {
                    updateUiState(
                        shouldShowTopBar = true,
                        tab = HomeTab.Page(value = it),
                        topBarIndex = indexOfChannel(link.slug),
                        bottomBarIndex =  indexOfMenuItem(link.slug),
                    )
                } ?: run {
                    Timber.w("Navigation requested with no value: $link")
                }
            }

            Link.LinkType.Article,
            Link.LinkType.Emission,
            Link.LinkType.Extern,
            Link.LinkType.Keyword,
            Link.LinkType.Webview,
            Link.LinkType.Facebook,
            Link.LinkType.Twitter,
            Link.LinkType.Linkedin,
            Link.LinkType.Search,
            Link.LinkType.Meteo,
            Link.LinkType.RankApp,
            Link.LinkType.EPG,
            Link.LinkType.Login,
            Link.LinkType.EnContinu,
            Link.LinkType.Archive,
            Link.LinkType.Newsletters,
            Link.LinkType.CGU,
            Link.LinkType.Page,
            Link.LinkType.Shows,
            Link.LinkType.Profile -> {
                updateUiState(
                    navigateTo = link,
                )
            }
        }
    }

    /**
     * Clears navigateTo so that a handled request is not acted on again. Other fields are kept.
     */
    fun reloadPage() {
        updateUiState(navigateTo = null)
    }

    /**
     * Like openLogin, this only sets navigateTo, and the type is the part the screen acts on.
     */
    fun openSearch() {
        updateUiState(
            navigateTo = Link(
                slug = "",
                type = Link.LinkType.Search,
                label = "",
            )
        )

    }

    fun openLogin() {
        updateUiState(
            navigateTo = Link(slug = "",
            type = Link.LinkType.Login,
            label = ""))
    }



    /**
     * Gives the position in BottomBarConfig.items of the first item whose slug equals the given
     * one, or -1 if there is none. A null slug matches an item whose slug is null.
     */
    fun indexOfMenuItem(slug: String?): Int {
        BottomBarConfig.items.forEachIndexed{ index,it ->
            if (it.link.slug == slug) {
                return   index
                }

        }
        return   -1
    }
    /**
     * Calls the navigator directly and leaves uiState unchanged.
     */
    fun navigateToChannel(audioPlayerFactory: AudioPlayerFactory, lifecycleOwner: LifecycleOwner, channel: Channel) {

            navigator.openMiniRadioPlayer(
                audioPlayerFactory,
                lifecycleOwner,
                ChannelMapper.toSimpleChannel( channel)
            )

    }
    fun refreshLoginStatus() {
        userRepository.refreshStatus()
    }


    /**
     * Each default reads the current state when the call is made, so any field left out keeps its
     * value. The tab argument is stored in the state's reload field.
     */
    fun updateUiState(
        navigateTo:  Link? = uiState.value.navigateTo,
        shouldShowTopBar: Boolean = uiState.value.shouldShowTopBar,
        tab: HomeTab? = uiState.value.reload,
        topBarIndex : Int = uiState.value.topBarIndex,
        bottomBarIndex : Int = uiState.value.bottomBarIndex,
        menuViewData: MenuViewData? = uiState.value.menuViewData,
        userIsLoggedIn: Boolean = uiState.value.userIsLoggedIn
    ) {
        uiState.value = uiState.value.copy(
            navigateTo = navigateTo,
            shouldShowTopBar = shouldShowTopBar,
            reload = tab,
            topBarIndex = topBarIndex,
            bottomBarIndex = bottomBarIndex,
            menuViewData = menuViewData,
            userIsLoggedIn = userIsLoggedIn
        )
    }


}
