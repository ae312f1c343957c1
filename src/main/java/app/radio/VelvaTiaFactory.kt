/*
 * Builds the VelvaTia remote service from an ApiClient and wraps it in a VelvaTiaRepositoryImpl
 * exposed as VelvaTiaApi; createRemoteService yields the service type that
 * createChannelsRepository takes.
 */
package app.radio

import api2.ApiClient
import app.network.api.ApiRequests
import be.galtavia.channels.remote.VelvaTiaRemoteService
import velvatia.VelvaTiaApi
import velvatia.VelvaTiaRepositoryImpl
import kotlinx.coroutines.Dispatchers

internal abstract class VelvaTiaFactory {

    companion object {

        /**
         * The client builds the service from the VelvaTiaRemoteService interface class.
         */
        fun createRemoteService(httpClient: ApiClient): VelvaTiaRemoteService =
            httpClient.createService(VelvaTiaRemoteService::class)

        /**
         * The dispatcher always comes from Dispatchers.IO; callers supply only the tracker and the
         * remote service.
         */
        fun createChannelsRepository(
            metricsTracker: ApiRequests,
            velvaTiaRemoteService: VelvaTiaRemoteService
        ): VelvaTiaApi =
            VelvaTiaRepositoryImpl(
                dispatcher = Dispatchers.IO,
                metricsTracker = metricsTracker,
                velvaTiaRemoteService = velvaTiaRemoteService
            )
    }

}
