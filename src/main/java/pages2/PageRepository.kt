package pages2

import app.media2.WidgetType
import app.resources2.Result
import be.galtavia.client.entity.page.PageContent
import page.Page
import page.PageType
import pages.ItemRenderContext

/**
 * Every method suspends; each result is a Result holding either the value or a Unit.
 * A widget list left out is the live-updates list.
 */
interface PageRepository {
    suspend fun getPages(
        idPage: Long,
        pageQuery: Page,
        pageIndex: Int,
        pageSize: Int,
        widgetTypes: List<WidgetType> = LiveUpdatesWidgets.getWidgets() as List<WidgetType>
    ): Result<List<PageContent>, Unit>

    suspend fun getPage(
        pageSlug: String,
        widgetTypes: List<WidgetType> = LiveUpdatesWidgets.getWidgets() as List<WidgetType>
    ): Result<ItemRenderContext, Unit>

    suspend fun getPagePersonalized(
        pageSlug: String,
        pageType: PageType,
        widgetTypes: List<WidgetType> = LiveUpdatesWidgets.getWidgets() as List<WidgetType>
    ): Result<ItemRenderContext, Unit>
}
