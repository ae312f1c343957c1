/*
 * Renders the menu drawer's top list as a column with one row per item, each built by topListItem.
 * A top-level row that has children keeps its own expanded flag. When expanded, it renders those
 * children one level deeper beneath it. Every other row hands its link to the press listener
 * passed down from topList. Nesting stops one level below the top, so children are never
 * expandable themselves.
 */
package app.menudrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.icons.Divider
import app.icons.getNavyBlueDark
import app.layout2.ColorPalette
import app.layout2.IconType
import app.link.Link
import app.search.MenuViewData

/**
 * Light/dark color pair used only to tint the expand and collapse arrow.
 */
val accentColors =
    ThemedColor.LightDark(ColorPalette.NavyBlue700.value, ColorPalette.White.value)

@Composable
fun topList(
    topList: MenuViewData.MenuSection.TopListSection,
    onTopListItemPressListener: (link: Link) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item starts at level 0, so each one gets the heading style, can expand, and is
        // followed by a divider.
        topList.items.forEach { item ->
            topListItem(
                item = item,
                level = 0,
                onTopListItemPressListener = onTopListItemPressListener
            )
        }
    }
}

@Composable
fun topListItem(
    item: MenuViewData.Item,
    level: Int = 0,
    isLink: Boolean = false,
    onTopListItemPressListener: (link: Link) -> Unit,
) {
    // Remembered per call site, so each top-level row opens and closes on its own and starts
    // collapsed.
    val expanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .clickable {
                // Top-level items with sub-items toggle them; all others open their link
                val hasChildren = item.children?.isNotEmpty() == true && level <= 0
                // A level-1 item with children fails the level check, so pressing it opens its
                // link rather than expanding it.
                if (hasChildren) {
                    expanded.value = !expanded.value
                } else {
                    onTopListItemPressListener(item.link)
                }
            }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indents by 16 dp per level, so level 0 has no indent and level 1 has 16 dp.
        Spacer(modifier = Modifier.width((level * 16).dp))
        // Weight 1f lets the label take the remaining width, which pushes the arrow icon to the
        // row's end.
        Text(
            text = item.link.label,
            modifier = Modifier.weight(1f),
            color = getNavyBlueDark().extractColor(),
            style = when (level) {
                0 -> MaterialTheme.typography.h6
                else -> MaterialTheme.typography.body1
            }
        )

        // This matches the click toggle's condition, so an arrow appears only on rows that really
        // expand. It points up while expanded and down while collapsed.
        if (!item.children.isNullOrEmpty() && level < 1) {
            Icon(
                painter = painterResource(id = (if (expanded.value) IconType.ArrowUp else IconType.ArrowDown).value),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = accentColors.extractColor()
            )
        }
    }

    // Children are emitted after the row rather than inside it, so they stack below it in the
    // caller's Column. Passing level + 1 stops them from expanding further.
    if (expanded.value && level < 1) {
        item.children?.forEach { child ->
            topListItem(
                item = child,
                level = level + 1,
                onTopListItemPressListener = onTopListItemPressListener
            )
        }
    }

    // The divider comes after any expanded children, so it separates whole groups. Children never
    // get one because their level is 1.
    if (!isLink && level == 0) {
        Divider(PaddingValues(vertical = 8.dp))
    }

}
