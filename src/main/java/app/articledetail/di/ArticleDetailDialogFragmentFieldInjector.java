/*
 * Assigns the given SettingsStore straight into an ArticleDetailDialogFragment's settingsStore
 * field, unchecked.
 */
package app.articledetail.di;

import app.settings.SettingsStore;

public final class ArticleDetailDialogFragmentFieldInjector {

  public static void injectAnalytics(ArticleDetailDialogFragment instance, SettingsStore value) {
    instance.settingsStore = value;
  }
}
