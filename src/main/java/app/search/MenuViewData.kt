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
internal data class MenuViewData(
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
    internal data class Item(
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
    internal data class Logo(
        val light: URL,
        val dark: URL,
    )

    /**
     * Menu section.
     */
    internal sealed class MenuSection(open val items: List<Item>) {
        /**
         * Top list section.
         */
        internal data class TopList(override val items: List<Item>) : MenuSection(items)

        /**
         * Grid section.
         */
        internal data class Grid(override val items: List<Item>) : MenuSection(items)

        /**
         * Social section.
         */
        internal data class Social(override val items: List<Item>) : MenuSection(items)

        /**
         * Bottom list section.
         */
        internal data class BottomList(override val items: List<Item>) : MenuSection(items)

        /**
         * Footer section.
         */
        internal data class Footer(override val items: List<Item>) : MenuSection(items)
    }
}
