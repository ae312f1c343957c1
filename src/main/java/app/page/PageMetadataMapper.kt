package app.page

import app.metadata.Metadata2
import app.search.AdViewData

/**
 * Throws NullPointerException when smartAds or its pageId is null.
 */
fun Metadata2.toPageMetadata(): AdViewData {
    return AdViewData(
        pageId = smartAds?.pageId!!,
        pageType = null
    )
}
