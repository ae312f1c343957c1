/*
 * Keeps a local notification settings writer in step with push settings held in a remote
 * repository. On initialize, a launched coroutine migrates channels if the stored frequency
 * differs from the current version, then copies subscriptions, election config and the enabled
 * flag into the writer. After that it re-syncs whenever the signed-in user's uid changes. Setters
 * write remotely first and then mirror the change locally; observers map remote flows into app
 * types.
 */
package pushmanager

import app.content.ElectionConfigData
import app.content.Section
import app.mapper.CategoryMapper
import app.mapper.FeedMapper
import app.notifications.NotificationSettingsWriter
import app.notifications.TopicVersionLimit
import app.topics.TopicJsonConverter
import app.topics.TopicMapper
import be.galtavia.useraccount.UserAccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notifications.PushSettingsRepository

class PushNotificationsManagerImpl(
    private val scope: CoroutineScope,
    private val notificationSettingsWriter: NotificationSettingsWriter,
    private val remoteSource: PushSettingsRepository,
    private val userAccountRepository: UserAccountRepository
) : PushNotificationsManager {

    companion object {
        /**
         * Stored through setFrequency; any other stored value makes initialize run updateChannels
         * before syncing.
         */
        private const val CUR_VERSION = 5
    }

    override fun initialize() {
        scope.launch {
            if (!areChannelsUpToDate()) {
                updateChannels()
            }

            updateSubscriptions()

            updateElectionConfig()

            notificationSettingsWriter.setEnabled(
                remoteSource.observeNotificationsEnabled().first()
            )

            // collect suspends for as long as this flow stays active, so it must be the last step.
            // Its first emission repeats the syncs above for the current uid, and
            // distinctUntilChanged skips repeated values, including null after null.
            userAccountRepository.latestUserAccount
                .map{ it?.uid }
                .distinctUntilChanged()
                .collect { uid ->
                    notificationSettingsWriter.setTag(uid)
                    // Unlike startup, this skips the version check and resets every topic on each
                    // uid change.
                    updateChannels()
                    updateSubscriptions()
                    updateElectionConfig()
                }
        }
    }

    override fun observeNotificationsEnabled() = remoteSource.observeNotificationsEnabled()

    override suspend fun setElectionConfig(electionConfig: ElectionConfigData) {
        val configJson = TopicJsonConverter.toJson(electionConfig)
        remoteSource.setElectionsConfig(configJson)
        notificationSettingsWriter.setScope(FeedMapper.toFeedConfig(electionConfig))
    }

    override fun observeElectionConfig(): Flow<ElectionConfigData> {
        return remoteSource.observeElectionsConfig().map {
            TopicJsonConverter.fromJson(it)
        }
    }

    override suspend fun unsubscribe(section: Section) {
        remoteSource.disableCategory(TopicMapper.toTopic(section))
        notificationSettingsWriter.removeTopic(CategoryMapper.toCategory(section))
    }

    override fun observeEnabledChannels(): Flow<List<Section>> {
        return remoteSource.observeEnabledCategories().map {
            TopicMapper.toApiTopics(it)
        }
    }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        remoteSource.setNotificationsEnabled(enabled)
        notificationSettingsWriter.setEnabled(enabled)
    }

    override suspend fun subscribe(section: Section) {
        remoteSource.enableCategory(TopicMapper.toTopic(section))
        notificationSettingsWriter.setTopic(CategoryMapper.toCategory(section))
    }

    private fun resetSubscriptionStates() {
        Section.entries.forEach {
            notificationSettingsWriter.clearTopic(CategoryMapper.toCategory(it))
        }
    }

    private suspend fun areChannelsUpToDate(): Boolean {
        return remoteSource.getFrequency() == CUR_VERSION
    }

    /**
     * Reads the old frequency, so it has to run before setFrequency overwrites it.
     */
    private suspend fun removeLegacyChannels()  {
        val existingFreq = remoteSource.getFrequency()
        TopicVersionLimit.entries.forEach {
            // With a stored frequency of 3, entries whose maxVersion is 2 are passed on, while
            // those with 3 or more are skipped.
            if (it.maxVersion < existingFreq) {
                notificationSettingsWriter.setDigestType(it)
            }
        }
    }

    private suspend fun updateChannels() {
        resetSubscriptionStates()
        removeLegacyChannels()
        // Writing the version last means a failure in an earlier step leaves it unchanged, so the
        // next initialize tries the migration again.
        remoteSource.setFrequency(CUR_VERSION)

    }

    private suspend fun updateElectionConfig() {
        // first() takes only the current value, so later remote changes reach the writer only
        // through setElectionConfig or a uid change.
        val configJson = remoteSource.observeElectionsConfig().first()
        val configObject = TopicJsonConverter.fromJson(configJson)
        notificationSettingsWriter.setScope(FeedMapper.toFeedConfig(configObject))
    }

    private suspend fun updateSubscriptions()  {
        val subscriptions = remoteSource.observeEnabledCategories().first()
        // Replaces the writer's whole topic set, whereas subscribe and unsubscribe change one
        // topic at a time.
        notificationSettingsWriter.setTopics(CategoryMapper.toCategories(TopicMapper.toApiTopics(subscriptions)))
    }
}
