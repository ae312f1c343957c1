package menu

import linkmapping.LinkMapper
import app.metadata.Metadata2
import app.search.SubMenuViewData

/**
 * The when has no else branch, so it must cover every Header2 subtype or it will not compile.
 */
fun mapItemType(item: Metadata2.Navigation.Header2): SubMenuViewData.SubMenuHeader {
    return when (item) {
        is Metadata2.Navigation.Header2.Logo2 -> SubMenuViewData.SubMenuHeader.Logo2(
            contentDescription = item.contentDescription,
            url = item.imgUrl,
        )

        is Metadata2.Navigation.Header2.Text -> SubMenuViewData.SubMenuHeader.Text(
            text = item.label
        )
    }
}

/**
 * Links map one to one in order, and an empty linkList gives no buttons.
 */
fun Metadata2.Navigation.mapSection(): SubMenuViewData {
    return SubMenuViewData(
        headerItem = mapItemType(item = header),
        background = background,
        button = linkList.map { LinkMapper.toLink(apiResponse = it) }
    )
}
