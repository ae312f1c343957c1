/*
 * Lays out the items of a grid section as rows of three logo tiles and reports a tile's link when
 * it is tapped. MenuDrawerGridList splits the list and gives each tile a height from getRowHeight.
 * MenuDrawerColumnListItem draws one tile: a rounded, bordered box whose background, border and
 * logo variant follow the light or dark theme. The tile records its parent's size after layout and
 * uses it as its width on the next pass.
 */
package app.menudrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.feature.flags.ThemedColor
import app.feature.flags.extractColor
import app.icons.WrapperImageFromUrl
import app.layout2.ColorPalette
import app.layout2.Dimens
import app.link.Link
import app.search.MenuViewData.Item
import app.search.MenuViewData.MenuSection

/**
 * RowSpacing and ItemSpacing set the horizontal and vertical padding inside each tile. ItemSpacing
 * also pads the whole grid vertically, and SmallSpacing is the gap between rows and between tiles.
 */
private val RowSpacing = 14.dp
private val ItemSpacing = 14.dp
private val SmallSpacing = 2.dp

@Composable
fun MenuDrawerGridList(
    item: MenuSection.GridSection,
    onGridListItemPressListener: (link: Link) -> Unit,
) {
    // For example, 7 items give rows of 3, 3 and 1; a short last row stays short, with no filler
    // tiles.
    val rowItems = item.items.chunked(3)
    Column(
        modifier = Modifier.padding(vertical = ItemSpacing),
        verticalArrangement = Arrangement.spacedBy(SmallSpacing),
    ) {
        rowItems.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SmallSpacing),
            ) {
                row.forEach { menuItem ->
                    MenuDrawerColumnListItem(
                        item = menuItem,
                        modifier = Modifier
                            .height(getRowHeight())
                            .clickable {
                                onGridListItemPressListener(menuItem.link)
                            }
                    )
                }
            }
        }
    }
}

@Composable
fun MenuDrawerColumnListItem(
    item: Item,
    modifier: Modifier,
) {
    // In light theme the tile has no fill; in dark theme it uses the item's background, or black
    // when the item has none.
    val rectangleThemedColor = ThemedColor.LightDark(
        light = Color.Transparent, dark = item.background ?: Color.Black
    )
    val borderThemedColor = ThemedColor.LightDark(
        light = ColorPalette.NavyBlue700.value, dark = Color.Gray
    )

    // Holds the parent's size as last measured. It starts at Size.Zero, so the first pass uses a
    // width of 0, and each change of the stored size recomposes the tile.
    var parentSize by remember { mutableStateOf(Size.Zero) }

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                parentSize = coordinates.parentLayoutCoordinates?.size?.toSize() ?: Size.Zero
            }
            .aspectRatio(1.5625f)
            .width(parentSize.width.toInt().dp)
            .background(rectangleThemedColor.extractColor(), RoundedCornerShape(4.dp))
            .border(0.79.dp, borderThemedColor.extractColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = RowSpacing, vertical = ItemSpacing),
        contentAlignment = Alignment.Center,
    ) {
        // The light logo is shown while the light background is in use
        val isLight = rectangleThemedColor.extractColor() == rectangleThemedColor.light
        // Without a logo the tile stays an empty framed box that can still be tapped.
        item.logo?.let { logo ->
            WrapperImageFromUrl(
                url = if (isLight) logo.light else logo.dark,
                contentScale = ContentScale.FillWidth,
                contentDescription = item.link.label,
            )
        }
    }
}

@Composable
fun getRowHeight(): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // remember has no key, so the width seen on first composition is kept for this call site even
    // if the configuration later reports another width.
    val screenWidthDp by remember { mutableStateOf(screenWidth) }
    // Screens at or below the compact width get 52 dp tiles; wider ones get 66 dp.
    return if (screenWidthDp <= Dimens.compactWidth.dp)
        52.dp else 66.dp
}
