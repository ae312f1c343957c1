/*
 * Builds renderable pages from the page repository and fills each RecommendedArticleListWidget
 * with articles that the U2C service returns for the loaded user id. getPageWithWidgets looks up
 * the brand channel concurrently with the page fetch, then returns a BrandPage when a menu channel
 * matches and a SimplePage otherwise. Some fetches run inside runSuspending on the objects that
 * metricsTracker calls return. Failures come back as Result.Failure, carrying either Unit or a
 * string resource id.
 */
package usecases.page

import app.auth.AsyncStringSupplier
import app.channel.Channel2
import app.network.api.ApiRequests
import app.page.toPage
import app.resources2.Result
import app.search.PageViewData
import be.galtavia.client.entity.article.Article
import be.galtavia.client.entity.page.PageContent
import be.galtavia.client.entity.widget.RecommendedArticleListWidget
import be.galtavia.client.service.u2c.U2CService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger
import pages.BrandPage
import pages.ItemRenderContext
import pages.SimplePage
import pages2.PageRepository
import page.Page
import page.PageType
import settings.SettingsRepository
import java.util.concurrent.CancellationException

class PageUseCase(
    private val metricsTracker: ApiRequests,
    private val pagesRepository: PageRepository,
    private val settingsRepository: SettingsRepository,
    private val userIdProvider: AsyncStringSupplier,
    private val u2CService: U2CService
) {

    /**
     * Fetches a fixed slug and passes an empty list as the second argument, unlike the other
     * getPage calls here.
     */
    suspend fun getElectionsPage() = pagesRepository.getPage("elections-2024/en-direct", emptyList())

    suspend fun getPageWithWidgets(id: Long): Result<ItemRenderContext, Unit> =
        coroutineScope {
            // Started with async so that the menu lookup overlaps the page fetch and the widget
            // filling; it is awaited only after those finish.
            val getBrandChannel = async {
                val channel = Channel2.getByPageId()[id]
                // Gives null when the page id has no entry in Channel2.getByPageId(), when the
                // menu load fails, or when no menu channel's slug equals the channel's slug.
                if(channel == null) null else when (val menu = settingsRepository.getMenuChannelList()) {
                    is Result.Success -> menu.success.find { i -> i.slug ==  channel.channelSlug}
                    is Result.Failure -> null
                }
            }

            val page = metricsTracker
                .setDossierTimestamp("v1.5", id)
                .runSuspending {
                    val contentDef = pagesRepository.getPage(id.toString())
                    (contentDef as? Result.Success)?.success
                }

            // A missing page or a failed fetch leaves this null, which ends in Result.Failure
            // below.
            val content = page?.content

            // FIND EACH WIDGET THAT NEEDS ITS ARTICLES LIST FILLED
            val newContent = if (content == null) null else {
                val newWidgets = content.widgets.map { widget ->
                    when (widget) {
                        is RecommendedArticleListWidget -> {
                            // If one widget's fetch fails, that widget keeps its old articles and
                            // the others are still filled; CancellationException is rethrown so
                            // that cancelling the scope still stops the work.
                            try {
                                widget.copy(articles = getRecommendedArticles())
                            } catch (e: Exception) {
                                if (e is CancellationException) {
                                    throw e
                                }
                                widget
                            }
                        }

                        else -> widget
                    }
                }
                content.copy(widgets = newWidgets)
            }
            // Awaited before the failure check, so the brand lookup always completes even when the
            // page is missing.
            val brandResult = getBrandChannel.await()

            if (page == null || newContent == null) {
                return@coroutineScope Result.Failure(Unit)
            }

            // For example, a page whose channel slug matches a menu entry becomes a BrandPage with
            // that entry's logo and label; with no match, it becomes a SimplePage with the same
            // content and metadata.
            val newPage = when(brandResult) {
                null -> SimplePage(newContent, page.metadata)
                else -> BrandPage(newContent, page.metadata, brandResult.logo, brandResult.label)
            }

            return@coroutineScope Result.Success(newPage)
        }

     /**
      * Widgets are filled in the same way as in getPageWithWidgets, but without a per-widget try;
      * only the catch inside getRecommendedArticles applies.
      */
     suspend fun getPageSlug(slug: String): Result<ItemRenderContext, Int> {

        val contentDef = pagesRepository.getPage(slug)

        if (contentDef !is Result.Success) {
            Logger.e("Cannot get the page with slug=$slug.")
            // The failure carries a string resource id for the caller to show.
            return Result.Failure(R.string.unknow_error)
        }

        val content = contentDef.success.content

        val newWidgets = content.widgets.map { widget ->
            when (widget) {
                is RecommendedArticleListWidget -> widget.copy(articles = getRecommendedArticles())
                else -> widget
            }
        }

        val newContent = content.copy(widgets = newWidgets)

        return Result.Success(SimplePage(newContent, contentDef.success.metadata))
    }

    suspend fun getPageSearch(): Result<PageViewData, Int> {

        val pageEntity = pagesRepository.getPage("recherche")

        if (pageEntity is Result.Failure) {
            Logger.e("Cannot get the search page.")
            return Result.Failure(R.string.unknow_error)
        }
        // Result has only Success and Failure, because the when above is exhaustive without else,
        // so this cast cannot fail after the Failure check.
        pageEntity as Result.Success

        return Result.Success(pageEntity.success.toPage())
    }

    suspend fun getPagePersonalized(): Result<ItemRenderContext, Unit> = coroutineScope {

        // The value from this first load is only written to the debug log; the id that is used
        // comes from the second load.
        userIdProvider.load().also { Logger.d(it) }
        val userId = userIdProvider.load()

        val pageEntity =
            pagesRepository.getPagePersonalized(userId, PageType.WidgetsContent)

        if (pageEntity is Result.Failure) {
            Logger.e("Cannot get the personnalized page.")
            return@coroutineScope Result.Failure(Unit)
        }
        pageEntity as Result.Success

        Result.Success(pageEntity.success)
    }

    /**
     * Asks for the first page of up to 20 dossier entries and keeps only the first one; it gives
     * null on failure or when the list is empty.
     */
    suspend fun getPageContentFromDossierId(dossierId: Long): PageContent? {
        return metricsTracker
            .unlinkAccount("v1.5")
            .runSuspending {
                val dossierContentPage = pagesRepository.getPages(
                    idPage = dossierId,
                    pageQuery = Page.dossier(),
                    pageIndex = 1,
                    pageSize = 20
                )

                (dossierContentPage as? Result.Success)
                    ?.success
                    ?.firstOrNull()
            }
    }

    suspend fun getMeteoPage() = pagesRepository.getPage("meteo")

    /**
     * Cancellation is rethrown; any other caught exception is logged and gives an empty list.
     */
    suspend fun getRecommendedArticles(): List<Article> {
        return try {
            metricsTracker.getDossierById("v1").runSuspending {
                // The user id is loaded again on every call, inside the tracked block.
                val userId = userIdProvider.load()
                u2CService.getRecommendedArticles(userId)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.w("Failed to get recommended articles: ${e.message}")
            emptyList()
        }
    }
}
