package app.network.api

import app.coroutine.SuspendRunner
import app.telemetry.AnalyticsTracker

/**
 * Each method maps one API call to a fixed trace name and passes the API version. Extra values go
 * to newTrace either as a positional id string or as a named userId, searchValue or key argument.
 */
class ParsingRequestFactory(@JvmField val tracker: AnalyticsTracker) : ApiRequests {
    override fun getMetadataTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_metadata", version)

    override fun getDossiersTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_dossiers", version)

    override fun getNewslettersTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsletters", version)

    override fun getNewsfeedTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsfeed", version)

    override fun getTokenTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_token", version)

    override fun postNewslettersSubscriptionsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_post_newsletters_subscriptions", version)

    /**
     * The userId is passed by name, keeping it apart from the positional id slot.
     */
    override fun deleteUserTrace(version: String, userId: String): SuspendRunner =
        tracker.newTrace("api_parsing_delete_users_user_id", version, userId = userId)

    override fun searchArticleTrace(version: String, searchValue: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_search_article", version, searchValue = searchValue)

    /**
     * The numeric id is turned into a string so it fills the same slot as the other ids.
     */
    override fun getChannelSourcesTrace(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_channels_id_sources", version, id.toString())

    override fun getNewslettersSubscriptionsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsletters_subscriptions", version)

    override fun getPageTrace(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_pages_id", version, id.toString())

    override fun searchZipCodeTrace(version: String, searchValue: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_search_zipcode", version, searchValue = searchValue)

    override fun getRecommendedArticlesTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_articles_recommended", version)

    override fun deleteNewslettersSubscriptionsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_delete_newsletters_subscriptions", version)

    override fun postNewslettersSubscriptionsTrackingsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_post_newsletters_subscriptions_trackings", version)

    /**
     * Uses the same trace name as getNewsfeedTrace, so the two calls are told apart only by the
     * key passed along, which may be null.
     */
    override fun getNewsfeedByKeyTrace(version: String, key: String?): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsfeed", version, key = key)

    override fun getPagesTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_pages", version)

    override fun getArticlesTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_articles", version)

    override fun getDossierTrace(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_dossiers_id", version, id.toString())

    override fun getSchedulingsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_schedulings", version)

    override fun getTagsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_tags", version)

    override fun getSettingsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_settings", version)

    override fun getChannelsTrace(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_channels", version)
}
