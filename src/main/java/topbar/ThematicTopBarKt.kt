/*
 * Draws a full-width navy row with thematic menu entries on the left and a burger icon on the
 * right. The number of entries shown comes from classifying the screen width in dp with
 * SizeClassifier.DEFAULT. The entry whose position matches selectedIndex gets a yellow bottom
 * border and, if it is text, bold styling. Clicking an entry passes its link to onItemClick, and
 * clicking the burger calls onMenuClick. Each callback may be null, in which case the click does
 * nothing.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.icons.topBarText
import app.icons.whiteIcon32
import app.layout2.ColorPalette
import app.layout2.IconType
import app.link.Link
import ui.modifiers.drawBottomBorder
import app.search.MenuViewData.Item
import layout.SizeClassifier
import androidx.compose.ui.graphics.StrokeCap

/**
 * TopBar carrousel + burger
 * Layout: [Menu items...] ... [Burger]
 */

@Composable
fun ThematicTopBar(
    selectedIndex: Int = 0,
    items: List<Item>,
    onItemClick: ((Link) -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null
) {
    // The width is read from the current configuration, so the visible count is recomputed
    // whenever the configuration changes.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    // Décider combien de boutons afficher selon la taille
    val visibleCount = SizeClassifier.DEFAULT.classify(screenWidth.value)
    // SpaceBetween spreads the entries out and keeps the burger at the right edge. Indexes count
    // only the visible entries, so a selectedIndex at or beyond visibleCount highlights nothing.
    Row(
        Modifier
            .fillMaxWidth()
            .background(ColorPalette.NavyBlue500.value),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Partie gauche: items du menu selon la taille
        items.take(visibleCount).forEachIndexed { index, item ->
            ThematicTopBarItem(item, index == selectedIndex, onItemClick)
        }
        // Burger à droite
        ThematicTopBarMenuItem(onMenuClick)
    }
}

/**
 * Renders one entry as selectable, with a bottom border that is yellow when selected and
 * transparent otherwise.
 */
@Composable
fun ThematicTopBarItem(item: Item, selected: Boolean, onItemClick: ((Link) -> Unit)?) {
    // The padding comes first in the modifier chain, so the click area and border are laid out
    // inside the 8 dp bottom padding.
    Column(
        Modifier
            .padding(bottom = 8.dp)
            .selectable(
                selected = selected,
                onClick =  { onItemClick?.invoke(item.link) }
            )
            .drawBottomBorder(
                if (selected) ColorPalette.Yellow400.value else Color.Transparent, 5.dp, StrokeCap.Round, bottomOffset = 4.dp
            )
    ) {
        TopBarItem(item, selected)
    }
}

/**
 * Renders the burger icon with the same 8 dp bottom padding as the entries, so they line up in the
 * row.
 */
@Composable
fun ThematicTopBarMenuItem(onClick: (() -> Unit)?) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = 8.dp)
    ) {
        whiteIcon32(
            modifier = Modifier.clickable(onClick = { onClick?.invoke() }),
            iconType = IconType.Menu,
            contentDescription = "Menu"
        )
    }
}

/**
 * Picks the entry's content in two cases: a logo is shown as a white icon loaded from its light
 * URL, and without a logo the link label is shown as text. Only text entries become bold when
 * selected.
 */
@Composable
fun TopBarItem(item: Item, selected: Boolean) {
    when{
        item.logo != null -> whiteIcon32(url = item.logo!!.light, contentDescription = item.link.label)
        else -> topBarText(item.link.label, bold = selected)
    }
}
