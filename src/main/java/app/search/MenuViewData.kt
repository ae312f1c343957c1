package app.search

import app.link.Link
import androidx.compose.ui.graphics.Color
import java.net.URL

/**
 * Menu view data.
 *
 * @param topbar the view data for the top bar section.
 * @param drawer the view data for the drawer menu.
 */
data class MenuViewData(
    val topbar: List<Item>,
    val drawer: List<MenuSection>,
) {
    /**
     * Menu item.
     *
     * @param logo the logo.
     * @param background the background.
     * @param link the link.
     * @param children the children.
     */
    data class Item(
        val logo: Logo?,
        val background: Color?,
        val link: Link,
        val children: List<Item>?,
    )

    /**
     * Logo.
     *
     * @param light the light logo.
     * @param dark the dark logo.
     */
    data class Logo(
        val light: URL,
        val dark: URL,
    )

    /**
     * Menu section.
     */
    sealed class MenuSection(open val items: List<Item>) {
        /**
         * Top list section.
         */
        data class TopListSection(override val items: List<Item>) : MenuSection(items)

        /**
         * Grid section.
         */
        data class GridSection(override val items: List<Item>) : MenuSection(items)

        /**
         * Social section.
         */
        data class SocialSection(override val items: List<Item>) : MenuSection(items)

        /**
         * Bottom list section.
         */
        data class BottomListSection(override val items: List<Item>) : MenuSection(items)

        /**
         * Footer section.
         */
        data class FooterSection(override val items: List<Item>) : MenuSection(items)
    }
}
