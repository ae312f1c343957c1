/*
 * Builds the radio channel scheduling remote service from an ApiClient, then wraps it with a
 * metrics tracker into an ArticleRemoteSource.
 */
package radio.scheduling

import api2.ApiClient
import app.network.api.ApiRequests
import article.sync.ArticleRemoteSource
import article.sync.ArticleRemoteSourceImpl
import be.galtavia.channelscheduling.remote.RadioChannelSchedulingRemoteService
import kotlinx.coroutines.Dispatchers

abstract class SchedulingFactory {
	companion object {
		fun createRemoteService(httpClient: ApiClient): RadioChannelSchedulingRemoteService =
			httpClient.createService(RadioChannelSchedulingRemoteService::class)
		
		/**
		 * Call createRemoteService first, since its result is the second argument here;
		 * Dispatchers.IO is handed to the source as well.
		 */
		fun create(
			metricsTracker: ApiRequests,
			radioChannelSchedulingRemoteService: RadioChannelSchedulingRemoteService,
		): ArticleRemoteSource =
			ArticleRemoteSourceImpl(Dispatchers.IO, metricsTracker, radioChannelSchedulingRemoteService)
	}
}
