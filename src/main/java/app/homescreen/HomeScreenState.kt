package app.homescreen

import app.link.Link
import app.search.MenuViewData
import be.galtavia.client.entity.tag.Tag

/**
 * Data class equality compares all nine fields, so any single change makes a different state.
 */
internal data class HomeScreenState(
    val navigateTo: Link?,
    val shouldShowTopBar: Boolean,
    val reload: HomeTab?,
    val tag: Tag?,
    val topBarIndex: Int,
    val bottomBarIndex: Int,
    val previousTabs: List<Link>,
    val menuViewData: MenuViewData?,
    val userIsLoggedIn: Boolean,
)
