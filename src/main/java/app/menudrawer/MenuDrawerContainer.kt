/*
 * Builds the full menu drawer content: a close button aligned to the right, then a scrolling list
 * of menu sections. renderList checks the concrete type of each MenuSection and sends it to the
 * matching section renderer. Every renderer gets the same onItemPressListener, so taps from any
 * section reach one handler as a Link. ItemClose reports only close presses, through its own
 * callback.
 */
package app.menudrawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.navyBlue500Icon20
import app.layout2.IconType
import app.link.Link
import app.search.MenuViewData

/**
 * @param onClose : callback for User interaction
 */
@Composable
private fun ItemClose(onClose: () -> Unit) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.End,
    modifier = Modifier.fillMaxWidth()
  ) {
    IconButton(onClose) {
      // The content description is the fixed label that accessibility services read for this
      // icon-only button.
      navyBlue500Icon20(iconType = IconType.Close, contentDescription = "Fermer")
    }
  }
}

/**
 * This renders the full Menu content
 * @param items : the Menu datas
 * @param onItemPressListener : callback for User interaction
 * @param onClosePressListener   : callback for User interaction
 */
@Composable
fun renderList(
  items: List<MenuViewData.MenuSection>,
  onItemPressListener: (Link) -> Unit,
  onClosePressListener: () -> Unit
) {
  // The 24dp padding wraps both the close row and the section list, so the two share the same
  // inset.
  Column(modifier = Modifier
    .padding(24.dp)
    .wrapContentSize()) {
    // The close row is placed outside the LazyColumn, so it stays in place while the sections
    // scroll below it.
    ItemClose(onClosePressListener)
    LazyColumn() {
      // No key is given, so sections are tracked by their position in the list. The when check
      // runs in listed order, and any section type not matched falls to the empty else branch,
      // which draws nothing for that entry.
      items(
        items
      ) { item ->
        when (item) {
          is MenuViewData.MenuSection.TopListSection -> topList(
            topList = item,
            onTopListItemPressListener = onItemPressListener
          )

          is MenuViewData.MenuSection.GridSection -> MenuDrawerGridList(
            item = item,
            onGridListItemPressListener = onItemPressListener
          )

          is MenuViewData.MenuSection.BottomListSection -> renderBottomList(
            item = item,
            onBottomListItemPressListener = onItemPressListener
          )

          is MenuViewData.MenuSection.SocialSection -> MenuDrawerSocialList(
            item = item,
            onSocialListItemPressListener = onItemPressListener
          )

          is MenuViewData.MenuSection.FooterSection -> MenuDrawerFooter(
            item = item,
            onFooterItemPressListener = onItemPressListener
          )

          else -> {}
        }
      }
    }
  }
}
