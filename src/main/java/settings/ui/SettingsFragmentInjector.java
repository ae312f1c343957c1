package settings.ui;

/**
 * Injects members into a {@link SettingsFragment}.
 */
public interface SettingsFragmentInjector {

  /**
   * Called at most once per fragment instance, from Hilt_SettingsFragmentBase.inject.
   */
  void inject(SettingsFragment fragment);
}
