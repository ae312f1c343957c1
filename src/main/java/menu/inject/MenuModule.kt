/*
 * Builds the menu data layer: a Moshi-converting remote service from the API client, then a
 * repository wrapping that service with the metrics tracker.
 */
package menu.inject

import api.menu.MenuApi
import api.menu.MenuRepositoryImpl
import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.repositories.menu.datasources.remote.MenuRemoteService
import network.json.ConverterType
import kotlinx.coroutines.Dispatchers

class MenuModule {
    fun provideMenuService(httpClient: ApiClient): MenuRemoteService =
        httpClient.createService(MenuRemoteService::class, ConverterType.Moshi)

    /**
     * Takes the service from provideMenuService and passes Dispatchers.IO as the repository's
     * dispatcher.
     */
    fun provideMenuRepository(
        metricsTracker: ApiRequests,
        menuRemoteService: MenuRemoteService
    ): MenuApi = MenuRepositoryImpl(
        dispatcher = Dispatchers.IO,
        metricsTracker = metricsTracker,
        menuRemoteService = menuRemoteService
    )
}
