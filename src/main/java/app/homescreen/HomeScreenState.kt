/*
 * Holds home screen state as one data class; every property has a default, so HomeScreenState() is
 * a blank start with both bar indexes at 0.
 */
package app.homescreen

import app.link.Link
import app.search.MenuViewData
import be.galtavia.client.entity.tag.Tag

data class HomeScreenState(
    val navigateTo: Link? = null,
    val shouldShowTopBar: Boolean = false,
    val reload: HomeTab? = null,
    val tag: Tag? = null,
    val topBarIndex: Int = 0,
    val bottomBarIndex: Int = 0,
    val previousTabs: MutableList<Link> = mutableListOf(),
    val menuViewData: MenuViewData? = null,
    val userIsLoggedIn: Boolean = false,
)
