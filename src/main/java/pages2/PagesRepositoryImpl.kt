/*
 * Fetches page content from a remote service and maps it into domain types. Each method passes the
 * dispatcher, the value of metricsTracker.unlinkAccount("v1.5") and a remote-service call to
 * safeApiCall. It then maps a success with PagesMapper or PageMapper, giving the mapper the
 * availableWidget list, and turns any failure into Result.Failure(Unit). Calls share only the
 * constructor dependencies, so they can run in any order.
 */
package pages2

import api2.safeApiCall
import app.media2.WidgetType
import app.resources2.Result
import be.galtavia.client.entity.page.PageContent
import be.galtavia.pages.datasources.remote.PagesRemoteService
import kotlinx.coroutines.CoroutineDispatcher
import mappers.PageMapper
import mappers.PagesMapper
import app.network.api.ApiRequests
import page.Page
import page.PageType
import pages.ItemRenderContext

class PagesRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val metricsTracker: ApiRequests,
    private val pagesRemoteService: PagesRemoteService
): PageRepository {

    /**
     * Only the data field of the success payload is mapped, so an empty data list gives an empty
     * success, not a failure.
     */
    override suspend fun getPages(
        tagId: Long,
        page: Page,
        position: Int,
        pageSize: Int,
        availableWidget: List<WidgetType>
    ): Result<List<PageContent>, Unit> {
        return safeApiCall(
            dispatcher,
            metricsTracker.unlinkAccount("v1.5"),
            pagesRemoteService.getPages(
                "Dossier".lowercase(),
                tagId.toString(),
                page.slug,
                position,
                pageSize,
                null
            )
        ).let { pageResponse ->
            when (pageResponse) {
                is Result.Success -> Result.Success(
                    PagesMapper.toPages(
                        pageResponse.success.data,
                        availableWidget
                    )
                )

                is Result.Failure -> Result.Failure(Unit)
            }
        }
    }

    override suspend fun getPage(
        slug: String,
        availableWidget: List<WidgetType>
    ): Result<ItemRenderContext, Unit> {
        // The whole response, not just a data field, goes to toRenderContext.
        return safeApiCall(
            dispatcher,
            metricsTracker.unlinkAccount("v1.5"),
            pagesRemoteService.getPage(
                slug,
                PageType.WidgetsContent.label
            )
        ).let { pageResponse ->
            when (pageResponse) {
                is Result.Success -> Result.Success(
                    PageMapper.toRenderContext(
                        pageResponse.success,
                        availableWidget
                    )
                )

                is Result.Failure -> Result.Failure(Unit)
            }
        }
    }

    override suspend fun getPagePersonalized(
        slug: String,
        pageType: PageType,
        availableWidget: List<WidgetType>
    ): Result<ItemRenderContext, Unit> {
        // Maps the response like getPage, but the remote call gets only the slug.
        return safeApiCall(
            dispatcher,
            metricsTracker.unlinkAccount("v1.5"),
            pagesRemoteService.getPagePersonnalized(
                slug,
            )
        ).let { pageResponse ->
            when (pageResponse) {
                is Result.Success -> Result.Success(
                    PageMapper.toRenderContext(
                        pageResponse.success,
                        availableWidget
                    )
                )

                is Result.Failure -> Result.Failure(Unit)
            }
        }
    }

}
