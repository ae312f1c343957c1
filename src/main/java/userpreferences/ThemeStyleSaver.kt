package userpreferences

import app.layout2.ThemeMode
import app.settings.SettingsStore
import theme.ThemeMapper

public class ThemeStyleSaver(
    private val localPreferencesHelper: SettingsStore,
) {
    /**
     * Only the Int code is stored; ThemeStyleSource maps codes back with ThemeMapper.fromCode.
     */
    public suspend fun saveThemeStyle(themeStyle: ThemeMode) {
        localPreferencesHelper.setAppearance(ThemeMapper.toCode(themeStyle))
    }
}
