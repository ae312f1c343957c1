/*
 * Holds the icon, label key and link for one bottom bar item.
 */
package app.navigation2

import app.layout2.IconType
import app.layout2.StringKey
import app.link.Link

data class BottomBarItemViewData(
    val icon: IconType,
    val label: StringKey,
    val link: Link
)
