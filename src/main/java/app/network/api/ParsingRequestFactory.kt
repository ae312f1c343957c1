/*
 * Implements ApiRequests by turning each call into a trace started on the injected
 * AnalyticsTracker. The returned SuspendRunner goes straight back to the caller. The factory keeps
 * no state of its own. Its only work is choosing a fixed trace name per method and deciding which
 * extra value, if any, goes along with the version. Calls can come in any order, and each one
 * produces a fresh newTrace call.
 */
package app.network.api

import app.coroutine.SuspendRunner
import app.telemetry.AnalyticsTracker

/**
 * Each method maps one API call to a fixed trace name and passes the API version. Extra values go
 * to newTrace either as a positional id string or as a named userId, searchValue or slug (the
 * key) argument.
 */
class ParsingRequestFactory(@JvmField val tracker: AnalyticsTracker) : ApiRequests {
    /**
     * The version argument is forwarded unchanged as the second positional argument of newTrace in
     * every method here.
     */
    override fun getUserProfile(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_metadata", version)

    override fun getSession(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_dossiers", version)

    override fun getPreferences(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsletters", version)

    override fun getConsent(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsfeed", version)

    override fun getSubscriptions(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_token", version)

    override fun getDossierList(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_post_newsletters_subscriptions", version)

    /**
     * userId is passed by name, so it reaches newTrace's userId parameter rather than the
     * positional id string that the Long-id methods use.
     */
    override fun updateDossier(version: String, userId: String): SuspendRunner =
        tracker.newTrace("api_parsing_delete_users_user_id", version, userId = userId)

    /**
     * searchValue goes to newTrace's named searchValue parameter; renameDossier passes it the same
     * way under a different trace name.
     */
    override fun createDossier(version: String, searchValue: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_search_article", version, searchValue = searchValue)

    /**
     * The Long id is turned into its decimal string before being passed positionally, e.g. 42L
     * becomes "42"; updateTimestamp and setAttachmentTimestamp follow the same pattern with their
     * own trace names.
     */
    override fun setDossierTimestamp(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_channels_id_sources", version, id.toString())

    override fun deleteDossier(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsletters_subscriptions", version)

    override fun updateTimestamp(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_pages_id", version, id.toString())

    override fun renameDossier(version: String, searchValue: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_search_zipcode", version, searchValue = searchValue)

    override fun getDossierById(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_articles_recommended", version)

    override fun getDossierSummary(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_delete_newsletters_subscriptions", version)

    override fun getDossierHistory(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_post_newsletters_subscriptions_trackings", version)

    /**
     * Uses the same trace name as getConsent, so the two calls are told apart only by the
     * key passed along, which may be null.
     */
    override fun linkAccount(version: String, key: String?): SuspendRunner =
        tracker.newTrace("api_parsing_get_newsfeed", version, slug = key)

    /**
     * No id is passed here, so this trace is distinct from the one updateTimestamp opens with an
     * id.
     */
    override fun unlinkAccount(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_pages", version)

    override fun getAttachments(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_articles", version)

    override fun setAttachmentTimestamp(version: String, id: Long): SuspendRunner =
        tracker.newTrace("api_parsing_get_dossiers_id", version, id.toString())

    override fun removeAttachment(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_schedulings", version)

    override fun getComments(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_tags", version)

    override fun getReactions(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_settings", version)

    override fun getNotifications(version: String): SuspendRunner =
        tracker.newTrace("api_parsing_get_channels", version)
}
