package settings.ui;

import be.galtavia.settings.ui.SettingsActivity;

/**
 * Injects members into a {@link SettingsActivity}.
 */
public interface SettingsActivityInjector {

  /**
   * Called at most once per activity instance, from Hilt_SettingsBaseActivity.injectIfNeeded.
   */
  void inject(SettingsActivity activity);
}
