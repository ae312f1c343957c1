/*
 * Describes a submenu with links, an optional background, and a header that is either plain text
 * or a logo image.
 */
package app.search

import app.link.Link

data class SubMenuViewData (
    val header : SubMenuHeader,
    val background : Int?,
    val linkList : List<Link>
) {
    sealed class SubMenuHeader {
        data class Text(val label: String) : SubMenuHeader()
        data class Logo(val imgUrl: String, val contentDescription: String?) : SubMenuHeader()
    }
}
