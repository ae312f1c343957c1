package settings

import app.resources2.Result
import be.galtavia.client.entity.settings.MenuEntry
import be.galtavia.client.entity.settings.ThematicFilter

/**
 * The app's settings as the screens read them; a failure carries no detail.
 */
interface SettingsRepository {
    suspend fun getMenuChannelList(): Result<List<MenuEntry>, Unit>

    suspend fun getNewsFeedFilters(): Result<List<ThematicFilter>, Unit>
}
