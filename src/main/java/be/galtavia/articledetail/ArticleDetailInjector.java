/*
 * Fills the dependency fields of an ArticleDetailFragment through six static setters. Each is a
 * single assignment that stores the given reference as is, with no null check, and replaces any
 * earlier value.
 */
package be.galtavia.articledetail;

import app.deeplink.NavigationCommands;

import app.navigation.ArticleDetailPresenter;

import app.navigation3.SessionController;

import app.settings.SettingsStore;

import be.galtavia.navigation.ActivityNavigator;

/**
 * Each setter writes one fragment field directly, and the names differ from their targets. For
 * example, setAdListener fills viewModelFactory, setPresenter fills fullScreenEnabler and
 * setRouter fills oldNavigatorImpl.
 */
public final class ArticleDetailInjector {
  public static void setAdListener(ArticleDetailFragment instance,
      ArticleDetailViewModel.Factory adListener) {
    instance.viewModelFactory = adListener;
  }

  /**
   * Writes localPreferencesHelper, the fragment field that holds the SettingsStore.
   */
  public static void setContentListener(ArticleDetailFragment instance,
      SettingsStore contentListener) {
    instance.localPreferencesHelper = contentListener;
  }

  /**
   * Writes the fragment's SessionController field, whose name does not match headerListener.
   */
  public static void setHeaderListener(ArticleDetailFragment instance,
      SessionController headerListener) {
    instance.chartbeatHelper = headerListener;
  }

  /**
   * This is the only setter here whose name matches its field.
   */
  public static void setNavigator(ArticleDetailFragment instance, NavigationCommands navigator) {
    instance.navigator = navigator;
  }

  public static void setPresenter(ArticleDetailFragment instance, ArticleDetailPresenter presenter) {
    instance.fullScreenEnabler = presenter;
  }

  public static void setRouter(ArticleDetailFragment instance, ActivityNavigator router) {
    instance.oldNavigatorImpl = router;
  }
}
