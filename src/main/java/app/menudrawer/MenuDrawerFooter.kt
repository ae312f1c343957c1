/*
 * Draws the drawer footer from the first entry of a footer section. It shows a centered column
 * with a tappable fixed text that reports that entry's link, and below it a row pairing a bold
 * version text with the link's own label. Any further entries in the section are not shown.
 */
package app.menudrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.footer12NormalResText
import app.icons.footer12NormalText
import app.icons.footerBold12Text
import app.layout2.StringKey
import app.link.Link
import app.search.MenuViewData.MenuSection

@Composable
fun MenuDrawerFooter(
    item: MenuSection.FooterSection,
    onFooterItemPressListener: (link: Link) -> Unit,
) {
    // When the section has no entries, nothing is emitted at all, not even the top padding.
    item.items.firstOrNull()?.let { menuItem ->
        Column(
            modifier = Modifier.padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text comes from a string key, not from the item; only the tap is tied to the
            // item's link.
            footer12NormalResText(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            onFooterItemPressListener(menuItem.link)
                        }
                    ),
                textId = StringKey.FooterDrawerCGUText,
                padding = PaddingValues(horizontal = 16.dp),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                footerBold12Text(
                    textId = StringKey.FooterDrawerVersionText,
                    padding = PaddingValues(start = 16.dp),
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // The link label fills the value beside the version text, after an 8 dp gap.
                footer12NormalText(
                    text = menuItem.link.label,
                    padding = PaddingValues(end = 16.dp),
                )
            }
        }
    }
}
