/*
 * Pairs each top-bar action's click callback with a content-description string resource and an
 * icon, fixed per subclass so callers pass only the callback.
 */
package topbar2

import androidx.annotation.StringRes
import app.layout2.IconType
import app.layout2.StringResources

sealed class TopBarAction
constructor(
    open val action: () -> Unit,
    @StringRes
    val contentDescriptionRes: Int,
    val icon: IconType,
) {
    // Login state picks both values: true gives the logout description and UserOn icon, false
    // gives the login description and UserOff.
    data class User(
        val userLoggedIn: Boolean,
        override val action: () -> Unit,
    ) : TopBarAction(
        action = action,
        contentDescriptionRes = if (userLoggedIn) StringResources.content_description_user_logout_top_bars
        else StringResources.content_description_user_login_top_bars,
        icon = if (userLoggedIn) IconType.UserOn else IconType.UserOff,
    )

    data class Search(
        override val action: () -> Unit,
    ) : TopBarAction(
        action = action,
        contentDescriptionRes = StringResources.content_description_search_top_bars,
        icon = IconType.Search,
    )
}
