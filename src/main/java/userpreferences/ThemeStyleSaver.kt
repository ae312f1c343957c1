package userpreferences

import app.layout2.ThemeMode
import app.settings.SettingsStore
import theme.toCode

public class ThemeStyleSaver(
    private val localPreferencesHelper: SettingsStore,
) {
    /**
     * Only the Int code is stored; ThemeStyleSource maps codes back with toThemeMode.
     */
    public suspend fun saveThemeStyle(themeStyle: ThemeMode) {
        localPreferencesHelper.setAppearance(themeStyle.toCode())
    }
}
