/*
 * Models a live election result as an id plus an optional list of contents, each with nullable
 * display fields, a link and its items.
 */
package app.search

import androidx.compose.ui.graphics.Color

data class LiveResultElection(
    val id: String,
    val contents: List<ElectionContent>?
) {
    data class ElectionContent(
        val id: String?,
        val title: String?,
        val parliamentType: String?,
        val iconRes: Int?,
        val voteCount: String?,
        val date: String?,
        val link: ElectionLinkViewData?,
        val items: List<ElectionItem>?
    )

    /**
     * One entry of a content: name, Compose colour and result text, all nullable.
     */
    data class ElectionItem(
        val name: String?,
        val color: Color?,
        val result: String?
    )

    data class ElectionLinkViewData(
        val label: String?,
        val type: String?,
        val value: String?
    )
}
