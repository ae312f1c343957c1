/*
 * Keeps an in-memory map of the user's newsletter subscriptions, keyed by newsletter key, and
 * updates it after each successful subscribe or unsubscribe so later reads can skip the service.
 * Each service call runs inside a runSuspending block from clientProvider, and the token from
 * tokenStore goes into the subscription and tracking requests. After a change, a tracking request
 * is launched in the background and not awaited, so callers get the new key set before tracking
 * ends.
 */
package app.newsletters

import app.network.api.ApiRequests
import app.auth.AsyncStringSupplier
import app.annotation.queryListOf
import be.galtavia.client.entity.newsletters.Newsletter
import be.galtavia.client.entity.newsletters.Subscription
import be.galtavia.client.service.newsletters.CreateSubscriptionRequest
import be.galtavia.client.service.newsletters.NewslettersService
import be.galtavia.client.service.newsletters.TrackSubscriptionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import retrofit2.HttpException

class NewslettersRepository(
        private val clientProvider: ApiRequests,
        private val service: NewslettersService,
        private val tokenStore: AsyncStringSupplier
) {
	/**
	 * Null until the first load; after that it is replaced with a new map on each change rather
	 * than mutated.
	 */
	private var subscriptionsCache: Map<String, Subscription>? = null
	/**
	 * Used only by trackActionAsync, so tracking requests run one at a time.
	 */
	private val mutex = Mutex()

	suspend fun getNewsletters(): List<Newsletter> {
		return clientProvider.getPreferences("v1").runSuspending {
			service.getNewsletters(queryListOf(), 1, 500)
		}
	}

	/** Always reloads the subscriptions from the service, bypassing the cache. */
	suspend fun getSubscriptionKeys(): Set<String> {
		return getSubscriptionsMap(false).keys
	}

	suspend fun getSubscriptionsMap(useCache: Boolean = true): Map<String, Subscription> {

		if (useCache && subscriptionsCache != null) {
			return subscriptionsCache as Map<String, Subscription>
		}

		val subscriptions = clientProvider.deleteDossier("v1").runSuspending {

			val token = tokenStore.load()
			service.getSubscriptions(token)
		}

		// associateBy keeps the last subscription when two share a newsletterKey.
		subscriptionsCache = subscriptions.associateBy({ it.newsletterKey }, { it })

		return subscriptionsCache as Map<String, Subscription>
	}

	suspend fun subscribe(newsletter: Newsletter): Set<String> {

		val token = tokenStore.load()

		val subscriptionsMap = getSubscriptionsMap()

		val subscription = clientProvider.getDossierList("v1").runSuspending {

			val request = CreateSubscriptionRequest(token, newsletter.key)
			service.createSubscription(request)
		}

		subscriptionsCache = subscriptionsMap.plus(subscription.newsletterKey to subscription)

		trackActionAsync(token, subscription, TrackSubscriptionRequest.Action.SUBSCRIBE)

		return subscriptionsCache!!.keys
	}

	// Tracking calls are serialized through the mutex and run outside the caller's scope.
	internal fun trackActionAsync(token: String, subscription: Subscription, action: TrackSubscriptionRequest.Action): Job {
		// Main.immediate starts the block at once when already on the main thread; the finally
		// releases the mutex even if the request throws.
		return GlobalScope.launch(Dispatchers.Main.immediate) {

			mutex.lock()

			try {
				clientProvider.getDossierHistory("v1").runSuspending {
					val request = TrackSubscriptionRequest(token, subscription.newsletterKey, action)
					service.trackSubscription(request)
				}
			} finally {
				mutex.unlock()
			}
		}
	}

	suspend fun unsubscribe(item: Newsletter): Set<String> {

		var subscriptions = getSubscriptionsMap()
		// A newsletter with no subscription makes no service call and gets the current keys back
		// unchanged.
		val subscription = subscriptions[item.key] ?: return subscriptions.keys

		val token = tokenStore.load()

		val response = clientProvider.getDossierSummary("v1").runSuspending {
			service.deleteSubscriptionById(subscription.id)
		}

		if (response.isSuccessful) {
			subscriptions = subscriptions.minus(item.key)
			subscriptionsCache = subscriptions
		} else {
			// On failure the cache keeps its old map and no tracking is launched.
			throw HttpException(response)
		}

		trackActionAsync(token, subscription, TrackSubscriptionRequest.Action.UNSUBSCRIBE)

		return subscriptionsCache!!.keys
	}
}
