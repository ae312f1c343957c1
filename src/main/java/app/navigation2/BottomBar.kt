/*
 * Draws a full-width blue bottom navigation bar with a row of items taken from
 * BottomBarConfig.items, or nothing at all when it is hidden. BottomBar works out which item is
 * selected by comparing positions, and each BottomBarItem turns that flag into its own look.
 * Tapping an item hands that item's Link back through onBottomItemPress, so the caller owns both
 * the selection and the navigation.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.customResText
import app.icons.text700Icon24
import app.layout2.ColorPalette
import app.layout2.TextStyles
import app.link.Link
import bottombar.animatedIndicatorBottomNavigation
import java.net.URL
import ui.modifiers.conditional

@Composable
fun BottomBar(
    visible: Boolean,
    selectedIndex: Int,
    onBottomItemPress: (Link) -> Unit
) {
    // Returning early composes no NavigationBar, so a hidden bar takes up no space.
    if (!visible)
        return

    NavigationBar(
        modifier = Modifier
            .background(Color.Blue)
            .fillMaxWidth()
            .heightIn(min = 52.dp),
    ) {
        // Selection is by position: with selectedIndex 1, only the second item gets isSelected
        // true. An index outside the list leaves every item unselected.
        BottomBarConfig.items.forEachIndexed { index, item ->
            BottomBarItem(item, index == selectedIndex, onBottomItemPress)
        }
    }
}

@Composable
private fun RowScope.BottomBarItem(
    item: BottomBarItemViewData,
    isSelected: Boolean,
    onBottomItemPress: (Link) -> Unit
) {
    // The selected item gets an 8.dp offset and Yellow400, and the others get 0.dp and White.
    // These values only reach the indicator block that is passed to conditional together with
    // isSelected.
    val offset = if (isSelected) 8.dp else 0.dp
    val color = (if (isSelected) ColorPalette.Yellow400 else ColorPalette.White).value

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .weight(1f)
            .conditional(isSelected) {
                animatedIndicatorBottomNavigation(
                    offset,
                    color
                )
            }
            .selectable(
                isSelected,
                onClick = { onBottomItemPress(item.link) })
            .padding(top = 8.dp)
    ) {
        // A remote icon, when the link has a url, is drawn after the bundled one.
        text700Icon24(iconType = item.icon, url = item.link.url?.let { URL(it) }, contentDescription = null)
        // The label is passed as a StringKey and is centred under the icon.
        customResText(
            item.label,
            TextStyles.MontserratMedium10sp.value,
            textAlign = TextAlign.Center,
        );
    }

}
