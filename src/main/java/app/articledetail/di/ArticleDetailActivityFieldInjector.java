/*
 * Assign dependencies into an ArticleDetailActivity's fields, one static method per field, writing
 * each value as given without checks.
 */
package app.articledetail.di;

import app.consent2.PreferencesNavigator;
import app.deeplink.DeepLinkParser;

import be.galtavia.articledetail.ArticleDetailActivity;

import config.ErrorSource;

public final class ArticleDetailActivityFieldInjector {

  /**
   * Writes consentManager; the next two methods write deepLinksParser and updateManager
   * respectively.
   */
  public static void injectEventTracker(ArticleDetailActivity instance, PreferencesNavigator value) {
    instance.consentManager = value;
  }

  public static void injectViewModelFactory(ArticleDetailActivity instance, DeepLinkParser value) {
    instance.deepLinksParser = value;
  }

  public static void injectFeatureFlags(ArticleDetailActivity instance, ErrorSource value) {
    instance.updateManager = value;
  }
}
