/*
 * Static setters, each assigning one field of a MainActivity from a supplied instance. They store
 * the argument as given, with no null check, and return nothing. The field each method sets
 * follows from its body, not its name. The activity's fields must be reachable from this package.
 */
package app.di2;

import ad.tracking.AdEventListener;
import app.consent2.PreferencesNavigator;
import app.deeplink.DeepLinkParser;
import app.deeplink.NavigationCommands;
import app.settings.SettingsStore;
import app.ui2.ConsentPreferences;
import be.galtavia.MainActivity;
import be.galtavia.useraccount.UserAccountRepository;
import config.ErrorSource;
import radio.AudioPlayerFactory;
import tracker.TrackerClient;

/** Helper class for setting injected fields on {@link MainActivity}. */
public final class MainActivityFieldSetters {

  /**
   * Sets mainActivity.adEventsTracker.
   */
  public static void setPlayerBridge(
          MainActivity mainActivity,
          AdEventListener adEventsTracker) {
    mainActivity.adEventsTracker = adEventsTracker;
  }

  /**
   * Sets mainActivity.audioPlayerFactory.
   */
  public static void setConsentStore(
          MainActivity mainActivity,
          AudioPlayerFactory audioPlayerFactory) {
      mainActivity.audioPlayerFactory = audioPlayerFactory;
  }

  /**
   * Sets mainActivity.appConfig, which holds a ConsentPreferences.
   */
  public static void setSessionTracker(
          MainActivity mainActivity,
          ConsentPreferences appConfig) {
    mainActivity.appConfig = appConfig;
  }

  /**
   * Sets mainActivity.consentManager, which holds a PreferencesNavigator.
   */
  public static void setAdsController(
          MainActivity mainActivity,
          PreferencesNavigator consentManager) {
    mainActivity.consentManager = consentManager;
  }

  /**
   * Sets mainActivity.deepLinksParser.
   */
  public static void setNavigationHandler(
          MainActivity mainActivity,
          DeepLinkParser deepLinksParser) {
    mainActivity.deepLinksParser = deepLinksParser;
  }

  /**
   * Sets mainActivity.localPreferencesHelper, which holds a SettingsStore.
   */
  public static void setAnalyticsSink(
          MainActivity mainActivity,
          SettingsStore localPreferencesHelper) {
    mainActivity.localPreferencesHelper = localPreferencesHelper;
  }

  /**
   * Sets mainActivity.navigator, which holds a NavigationCommands.
   */
  public static void setBottomBarController(
          MainActivity mainActivity,
          NavigationCommands navigator) {
    mainActivity.navigator = navigator;
  }

  /**
   * Sets mainActivity.settingsRepository, which holds a TrackerClient.
   */
  public static void setPushRegistrar(
          MainActivity mainActivity,
          TrackerClient settingsRepository) {
    mainActivity.settingsRepository = settingsRepository;
  }

  /**
   * Sets mainActivity.updateManager, which holds an ErrorSource.
   */
  public static void setWebViewBridge(
          MainActivity mainActivity,
          ErrorSource updateManager) {
    mainActivity.updateManager = updateManager;
  }

  /**
   * Sets mainActivity.userAccountRepository.
   */
  public static void setUserAccountRepository(
          MainActivity mainActivity,
          UserAccountRepository userAccountRepository) {
    mainActivity.userAccountRepository = userAccountRepository;
  }
}
