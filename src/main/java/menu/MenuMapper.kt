/*
 * Turns a MenuApiResponse into MenuViewData: a topbar item list plus a drawer of five sections in
 * fixed order. Child items map recursively into logo, background colour, link and children.
 * Top-list items are rebuilt so that they repeat themselves as a first child. A footer section
 * that is not in the response is built from the label. toResult wraps the whole mapping and turns
 * any thrown exception into Failure(Unit).
 */
package menu

import androidx.compose.ui.graphics.Color
import be.galtavia.core.entities.MenuApiResponse
import app.link.Link
import linkmapping.LinkMapper
import app.resources2.Result
import app.search.MenuViewData
import java.net.URL

fun mapMenu(menu: MenuApiResponse.Menu, label: String?): List<MenuViewData.MenuSection> {
    val topListSection = MenuViewData.MenuSection.TopListSection(menu.toplist.map(::mapTopItem))
    val gridSection = MenuViewData.MenuSection.GridSection(menu.grid.map(::mapChildItem))
    val bottomListSection = MenuViewData.MenuSection.BottomListSection(menu.bottomlist.map(::mapChildItem))
    val socialSection = MenuViewData.MenuSection.SocialSection(menu.social.map(::mapChildItem))
    // The footer holds one CGU link whose text is the label, or an empty string when the label is
    // null.
    val footerSection = MenuViewData.MenuSection.FooterSection(
        listOf(
            MenuViewData.Item(
                logo = null,
                link = Link(label ?: "", Link.LinkType.CGU, ""),
                background = null,
                children = null,
            )
        )
    )
    return listOf(topListSection, gridSection, bottomListSection, socialSection, footerSection)
}

fun mapChildItem(item: MenuApiResponse.Menu.ChildItem): MenuViewData.Item {
    return MenuViewData.Item(
        logo = item.logo?.let(::mapLogo),
        background = item.background?.color?.let {
            // Color(Int) reads the value as packed ARGB bits.
            Color(it.toInt())
        },
        link = LinkMapper.toLink(item.link),
        children = item.childList.map {
            // Recursion follows childList to any depth, so every nested level gets the same logo,
            // colour and link mapping.
            mapChildItem(it)
        }
    )
}

fun mapTopItem(item: MenuApiResponse.Menu.ChildItem): MenuViewData.Item {
    val setupItem = mapChildItem(item)
    // A top item with children repeats itself as the first entry of its child list.
    if (item.childList.isNotEmpty()) {
        // Example: top item A with children B and C becomes A with children [A, B, C]. The
        // repeated A still carries its own children [B, C], which are mapped a second time here.
        return MenuViewData.Item(
            logo = setupItem.logo,
            background = setupItem.background,
            children = listOf(setupItem) + item.childList.map { mapChildItem(it) },
            link = setupItem.link,
        )
    }
    return setupItem
}

fun mapLogo(logo: MenuApiResponse.Menu.ChildItem.Logo): MenuViewData.Logo {
    // A missing light or dark png is replaced by an empty string before URL parsing, and any parse
    // exception reaches toResult's catch.
    return MenuViewData.Logo(
        URL(logo.light?.png ?: ""),
        URL(logo.dark?.png ?: ""),
    )
}

fun MenuApiResponse.toResult(
    label: String?,
): Result<MenuViewData, Unit> {
    return try {
        Result.Success(
            MenuViewData(
                topbar = mapTopbar(data),
                drawer = mapMenu(data, label),
            )
        )
    } catch (ex: Exception) {
        // The cause of a mapping exception is dropped, so callers see only the failure.
        Result.Failure(Unit)
    }
}

fun mapTopbar(menu: MenuApiResponse.Menu): List<MenuViewData.Item> {
    return menu.topbar.map {
        mapChildItem(it)
    }
}
