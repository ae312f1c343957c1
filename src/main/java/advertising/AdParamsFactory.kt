/*
 * Builds an ad source from page metadata, or returns null when no ad page id is present; the
 * source fetches its keywords lazily from the optional provider, keyed by the SEO canonical value.
 */
package advertising

import app.metadata.Metadata
import java.util.concurrent.CancellationException

fun createAdParams(adType: AdType, metadata: Metadata?, provider: TargetingKeywordsProvider? = null): DeferredAdLoader.AdSource? {
    val smartAdsPageId = metadata?.smartAds?.pageId ?: return null
    val key = metadata.seo?.canonical

    return object : DeferredAdLoader.AdSource {

        override val format: AdType = adType

        override val pageId: Long = smartAdsPageId

        override suspend fun getTargetingKeywords(): String? {
            return provider?.let { keywordsProvider ->
                key?.let {
                    try {
                        keywordsProvider.getTargetingKeywords(it)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the caller's coroutine still stops; any
                        // other failure just means no keywords.
                        if (e is CancellationException) {
                            throw e
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }
}
