/*
 * Draws the bottom section of the menu drawer as a vertical stack of full-width text rows, one per
 * item in the section. renderBottomList walks the section's items in order and passes each one,
 * with the same press callback, to renderBottomListItem. That function draws one tappable label
 * row and reports the item's link when the row is pressed.
 */
package app.menudrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.Divider
import app.icons.body1Text
import app.icons.getNavyBlueDark
import app.link.Link
import app.search.MenuViewData

@Composable
fun renderBottomList(
  item: MenuViewData.MenuSection.BottomListSection,
  onBottomListItemPressListener: (Link) -> Unit
) {
  Column {
    for (currentItem in item.items) {
      renderBottomListItem(currentItem, onBottomListItemPressListener)
    }
  }
}

/**
 * @param item : the item data
 * @param onBottomListItemPressListener : callback for user interaction
 */
@Composable
fun renderBottomListItem(
  item: MenuViewData.Item,
  onBottomListItemPressListener: (Link) -> Unit
) {
  // The click handler sits on the full-width Row, so a tap anywhere across the row sends
  // item.link, not just a tap on the text.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onBottomListItemPressListener(item.link) }) {
    Box(
      contentAlignment = Alignment.CenterStart,
      modifier = Modifier.weight(1f)
    ) {
      body1Text(
        item.link.label,
        PaddingValues(16.dp),
        color = getNavyBlueDark()
      )
    }
  }
  // Divider follows the Row in the caller's Column, so every item gets a separator below it, the
  // last one included.
  Divider()
}
