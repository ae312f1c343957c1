/*
 * Serves channel menu entries and news feed filters from one Settings object, which is fetched
 * remotely, mapped with toSettings and then kept in memory. Both public methods go through
 * getSettings, and any fetch failure becomes Failure(Unit). A cache hit returns without taking the
 * mutex, while remote fetches run one at a time under it.
 */
package settings

import app.resources2.Result
import be.galtavia.client.entity.settings.MenuEntry
import be.galtavia.client.entity.settings.Settings
import be.galtavia.client.entity.settings.ThematicFilter
import epg.mapper.toSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rd.SettingsRepository

class SettingsRepositoryImpl(
    private val settingsRemoteDataSource: SettingsRepository,
) : settings.SettingsRepository {

    private val mutex = Mutex()
    private var cachedSettings: Settings? = null

    override suspend fun getMenuChannelList(): Result<List<MenuEntry>, Unit> {
        return when (val value = getSettings()) {
            is Result.Success -> {
                val channelListMenuEntry = value.success.menus.secondary
                    .first { it.type == MenuEntry.MenuEntryType.MenuBrand }
                Result.Success(channelListMenuEntry.subMenuEntries)
            }

            is Result.Failure -> Result.Failure(Unit)
        }
    }

    override suspend fun getNewsFeedFilters(): Result<List<ThematicFilter>, Unit> {
        return when (val value = getSettings()) {
            is Result.Success -> Result.Success(value.success.filters.newsFeed.filter { !it.name.isNullOrBlank() })
            is Result.Failure -> Result.Failure(Unit)
        }
    }

    /**
     * Settings are cached after the first successful remote call,
     * so later calls are returned instantly
     */
    private suspend fun getSettings(): Result<Settings, Unit> {
        cachedSettings?.let { return Result.Success(it) }

        return mutex.withLock {
            when (val value = settingsRemoteDataSource.fetchSettings()) {
                is Result.Success -> {
                    val settings = value.success.toSettings()
                    // Only successful results are cached, so after a failure cachedSettings stays
                    // null and the next call fetches again.
                    cachedSettings = settings
                    Result.Success(settings)
                }

                is Result.Failure -> Result.Failure(Unit)
            }
        }
    }
}
