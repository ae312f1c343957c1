/*
 * Maps navigation metadata into SubMenuViewData. The header is converted by subtype: a logo keeps
 * its description and image URL, and a text keeps its label. The background is copied, and each
 * link goes through LinkMapper.
 */
package menu

import linkmapping.LinkMapper
import app.metadata.Metadata
import app.search.SubMenuViewData

fun mapItemType(item: Metadata.Navigation.Header2): SubMenuViewData.SubMenuHeader {
    // There is no else branch, so every Header2 subtype needs its own case.
    return when (item) {
        is Metadata.Navigation.Header2.Logo -> SubMenuViewData.SubMenuHeader.Logo(
            contentDescription = item.contentDescription,
            imgUrl = item.imgUrl,
        )

        is Metadata.Navigation.Header2.Text -> SubMenuViewData.SubMenuHeader.Text(
            label = item.label
        )
    }
}

fun Metadata.Navigation.mapSection(): SubMenuViewData {
    return SubMenuViewData(
        header = mapItemType(item = header),
        background = background,
        linkList = linkList.map { LinkMapper.toLink(apiResponse = it) }
    )
}
