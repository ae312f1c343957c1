/*
 * Builds the render context the widgets are drawn from, out of one page response. The content goes
 * through PagesMapper with the caller's widget list. The metadata is rebuilt only from the
 * response's android block and its page bounds.
 */
package mappers

import app.media2.WidgetType
import app.metadata.Metadata
import be.galtavia.core.entities.page.GetPageApiResponse
import be.galtavia.core.entities.page.GetPageMetaApiResponse
import pages.ItemRenderContext
import pages.SimplePage

/**
 * Maps one page of the API to what the widgets are rendered from: its content (see [PagesMapper])
 * and the Android part of its metadata.
 */
object PageMapper {
    fun toRenderContext(response: GetPageApiResponse, availableWidget: List<WidgetType>): ItemRenderContext =
        SimplePage(PagesMapper.toPageContent(response.data, availableWidget), toMetadata(response.meta))

    fun toMetadata(meta: GetPageMetaApiResponse): Metadata? {
        // Without an android block the whole metadata is null, even when meta.page is set.
        // Otherwise each block missing from the response becomes a null field.
        val android = meta.android ?: return null
        return Metadata(
            gemius = android.gemius?.let { Metadata.Gemius(it.id, it.key, it.subs, it.free) },
            seo = android.seo?.let { Metadata.Seo(it.title, it.canonical) },
            chartbeat = android.chartbeat?.let { Metadata.Chartbeat(it.sections, it.authors) },
            firebase = android.firebase?.let { Metadata.Firebase(it.screenName) },
            smartAds = android.smartAds?.let { Metadata.SmartAds(it.pageId, it.siteId, it.categoryList) },
            onePlusX = android.onePlusX?.let { Metadata.OnePlusX(it.title, it.categoryList, it.uri) },
            navigation = android.navigation?.let { navigation ->
                val current = navigation.current
                // When the current entry has a logo, the header shows its light PNG labelled with
                // the current link's label. Otherwise the header is text with that label alone.
                Metadata.Navigation(
                    header = current.logo?.let { Metadata.Navigation.Header2.Logo(it.light.png, current.link.label) }
                        ?: Metadata.Navigation.Header2.Text(current.link.label),
                    background = current.background?.color,
                    linkList = navigation.links.map { it.link },
                )
            },
            page = meta.page?.let { Metadata.Page(it.from, it.to, it.limit) },
        )
    }
}
