/*
 * Opens the settings screen on one section. createIntent stores the section's enum name as a
 * string extra, and onCreate passes that string on unchanged to a new SettingsFragment under the
 * same key.
 */
package be.galtavia.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme.IdRes
import app.theme.LayoutRes
import settings.ui.Hilt_SettingsBaseActivity
import settings.ui.SettingsFragment
import settings.ui.SettingsSection

class SettingsActivity : Hilt_SettingsBaseActivity(LayoutRes.default_activity) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only on first creation, because after recreation the fragment manager restores the
    // fragment itself and adding it again would stack a second one.
    if (savedInstanceState == null) {
      // This is null when the intent was not built by createIntent, and the fragment then gets a
      // null section.
      val settingsSection = intent.getStringExtra(EXTRA_SETTINGS_SECTION_ID)
      supportFragmentManager.beginTransaction()
          .add(
              IdRes.content,
              SettingsFragment().apply {
                arguments = Bundle(1).apply {
                  putString(EXTRA_SETTINGS_SECTION_ID, settingsSection)
                }
              }
          )
          .commit()
    }
  }

  companion object {
    private const val EXTRA_SETTINGS_SECTION_ID = "settings_section_id"

    fun createIntent(context: Context, settingsSection: SettingsSection): Intent =
        Intent(context, SettingsActivity::class.java)
            .putExtra(EXTRA_SETTINGS_SECTION_ID, settingsSection.name)
  }
}
