/*
 * Defines the drawer's shared colour and size values and a composable that renders the menu
 * sections through renderList. The same content is built twice, once inside tabletContainer and
 * once inside mobileContainer, and each is passed to SizedContent as a separate block.
 */
package app.menudrawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.layout2.ColorPalette
import app.layout2.SizedContent
import app.link.Link
import app.search.MenuViewData.MenuSection

val drawerColors = ThemedColor.LightDark(
    light = ColorPalette.White500.value,
    dark = ColorPalette.NavyBlue700.value
)

val drawerWidth = 592.dp

/**
 * Exactly half of drawerWidth: 592 / 2 = 296.
 */
val drawerOffset = 296.dp

@Composable
fun MenuDrawer(items: List<MenuSection>, onItemPressListener: (Link) -> Unit, onCloseListener: (() -> Unit)? = null) {
    SizedContent({
        tabletContainer {
            // Keyed on onCloseListener, so the wrapper lambda is rebuilt only when the listener
            // changes. With a null listener, calling it does nothing.
            val runCallback: () -> Unit = remember(onCloseListener) { { onCloseListener?.invoke() } }
            renderList(
                items = items,
                onItemPressListener = onItemPressListener,
                onClosePressListener = runCallback
            )
        }
    }) {
        mobileContainer {
            val runCallback: () -> Unit = remember(onCloseListener) { { onCloseListener?.invoke() } }
            renderList(
                items = items,
                onItemPressListener = onItemPressListener,
                onClosePressListener = runCallback
            )
        }
    }
}
