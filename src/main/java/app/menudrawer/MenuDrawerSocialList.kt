/*
 * Renders a social section as one row: a localized label, then a tappable logo for each item that
 * has one, followed by a divider. MenuDrawerSocialList only unwraps the section's items and passes
 * them with the press callback to MenuDrawerSocialListItem, which does the layout.
 */
package app.menudrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.icons.Divider
import app.icons.WrapperImageFromUrl
import app.icons.body1ResText
import app.icons.getNavyBlueDark
import app.layout2.StringKey
import app.link.Link
import app.search.MenuViewData.Item
import app.search.MenuViewData.MenuSection.SocialSection

@Composable
fun MenuDrawerSocialList(
    item: SocialSection,
    onSocialListItemPressListener: (Link) -> Unit
) {
    MenuDrawerSocialListItem(
        item = item.items,
        onSocialListItemPressListener = onSocialListItemPressListener
    )
}

@Composable
fun MenuDrawerSocialListItem(
    item: List<Item>,
    onSocialListItemPressListener: (Link) -> Unit
) {
    // Result unused; the theme is read again for each logo below.
    isSystemInDarkTheme()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        body1ResText(
            textRes = StringKey.SocialDrawerListText.value,
            padding = PaddingValues(16.dp),
            color = getNavyBlueDark(),
        )

        item.forEach {
            // Picks the dark or light logo URL according to the system theme. An item without a
            // logo yields null.
            val image = it.logo?.let { icon ->
                if (isSystemInDarkTheme()) icon.dark else icon.light
            }
            val contentDescription = it.link.label

            // Items whose image resolves to null are skipped, so they show nothing and cannot be
            // pressed.
            if (image != null) {

                // Padding comes after width, so the 8dp end padding sits inside the 24dp width and
                // leaves 16dp for the image. Clicking reports the item's link.
                WrapperImageFromUrl(
                    modifier = Modifier
                        .width(24.dp)
                        .height(32.dp)
                        .padding(end = 8.dp)
                        .clickable {
                            onSocialListItemPressListener(it.link)
                        },
                    url = image,
                    contentScale = ContentScale.Fit,
                    contentDescription = contentDescription
                )
            }
        }
    }
    // Emitted as a sibling after the Row rather than inside it, so where it appears depends on the
    // caller's layout.
    Divider()
}
