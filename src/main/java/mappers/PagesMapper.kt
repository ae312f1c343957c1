package mappers

import app.media2.WidgetType
import app.widget.mapper.WidgetMapper
import be.galtavia.client.entity.page.PageContent
import be.galtavia.core.entities.page.GetPageContentApiResponse
import be.galtavia.core.entities.page.GetPageDossierResourceApiResponse
import pages.DossierItem

/**
 * Maps the pages of the API to page contents. Widgets whose type is in the given list are left
 * out (the live-updates widget by default; an empty list keeps every widget).
 */
object PagesMapper {
    fun toPages(data: List<GetPageContentApiResponse>, availableWidget: List<WidgetType>): List<PageContent> =
        data.map { toPageContent(it, availableWidget) }

    fun toPageContent(data: GetPageContentApiResponse, availableWidget: List<WidgetType>): PageContent {
        val leftOut = availableWidget.map { it.type }
        val widgets = data.widgets.orEmpty().filter { it.type !in leftOut }
        return PageContent(data.id, (data.resource as? GetPageDossierResourceApiResponse)?.let { DossierItem(it.value) }, WidgetMapper.toWidgets(widgets))
    }
}
