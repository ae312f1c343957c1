/*
 * Wraps a keyword provider so it remembers only the most recent request: callers asking for the
 * same key share one running or finished result, and a new key replaces the entry.
 */
package advertising

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class CachingTargetingKeywordsProvider(
    private val delegate: TargetingKeywordsProvider,
    private val scope: CoroutineScope,
) : TargetingKeywordsProvider {

    class KeywordRequest(val key: String, val deferred: Deferred<String?>)

    private var cache: KeywordRequest? = null

    override suspend fun getTargetingKeywords(key: String): String? {
        var request = cache

        // A cancelled or failed request (isCancelled is true for both) is started again.
        val deferred = if (request != null && request.key == key) {
            if (request.deferred.isCancelled) {
                null
            } else {
                request.deferred
            }
        } else {
            null
        } ?: scope.async {
            delegate.getTargetingKeywords(key)
        }.also {
            request = KeywordRequest(key, it)
            cache = request
        }

        return deferred.await()
    }
}
