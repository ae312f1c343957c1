package advertising

/**
 * Gives the ad targeting keywords for a page path, or null when there are none.
 */
interface TargetingKeywordsProvider {
    suspend fun getTargetingKeywords(path: String): String?
}
