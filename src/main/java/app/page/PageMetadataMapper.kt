/*
 * Builds AdViewData from the metadata's smart-ads page id, which must be non-null.
 */
package app.page

import app.metadata.Metadata
import app.search.AdViewData

fun Metadata.toPageMetadata(): AdViewData {
    return AdViewData(
        pageId = smartAds?.pageId!!,
        targetingKeywords = null
    )
}
