/*
 * The test checks that a theme chosen in the settings is saved, read back as the same ThemeMode,
 * mapped by toCode to the AppCompatDelegate night mode, and composed by AppTheme with matching
 * colours. ThemeStyleSaver writes through the shared preferences helper, and ThemeStyleSource
 * reads through that same helper, so each read after a save sees the new value. To capture what
 * AppTheme provides, the theme is composed inside a Robolectric activity and the dark flag and
 * colour scheme are recorded from inside its content.
 */
package userpreferences

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.icons.AppTheme
import app.icons.darkColors
import app.icons.darkModeLocal
import app.icons.lightColors
import app.layout2.ThemeMode
import app.settings.LocalPreferencesHelperImpl
import app.settings2.SettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import theme.toCode

/**
 * A8: the theme chosen in the settings is saved, read back as a ThemeMode, turned into the night
 * mode code the application applies, and gives AppTheme its dark or light colours.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeFromPreferenceTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The helper is built lazily. TemporaryFolder.newFile throws until the rule has created the
     * folder, which happens after field initializers run.
     */
    private val preferences by lazy {
        // The rule's new file is deleted at once, so DataStore starts with no file and no saved
        // keys. That is why the first read gives Automatic.
        val store = PreferenceDataStoreFactory.create { folder.newFile("settings.preferences_pb").apply { delete() } }
        LocalPreferencesHelperImpl(object : SettingsStore {
            override fun getDataStore(): DataStore<Preferences> = store
        })
    }

    /**
     * The content lambda stores the dark flag and colour scheme that AppTheme provides. Idling the
     * main looper lets the composition run, and `seen!!` throws if it never did.
     */
    private fun composedTheme(mode: ThemeMode): Pair<Boolean, Any> {
        var seen: Pair<Boolean, Any>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme(themeMode = mode) { seen = darkModeLocal.current to MaterialTheme.colorScheme }
        }
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    fun savedThemeGivesTheNightModeAndTheColours() = runBlocking {
        val source = ThemeStyleSource(preferences)
        assertEquals(ThemeMode.Automatic, source.observeThemeStyle().first())

        ThemeStyleSaver(preferences).saveThemeStyle(ThemeMode.Night)
        val night = source.observeThemeStyle().first()
        assertEquals(ThemeMode.Night, night)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, night.toCode())
        // The Pair equality needs both parts to match: the dark flag true and the scheme equal to
        // darkColors.
        assertEquals(true to darkColors, composedTheme(night))

        ThemeStyleSaver(preferences).saveThemeStyle(ThemeMode.Light)
        val light = source.observeThemeStyle().first()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, light.toCode())
        assertEquals(false to lightColors, composedTheme(light))
        // the palette's navy text on white, not transparent
        assertEquals(Color(0xFF001A29) to Color.White, lightColors.onBackground to lightColors.background)
    }
}
