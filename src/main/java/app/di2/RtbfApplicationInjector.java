/*
 * Static setters that copy dependencies into public fields of an application object, such as its
 * audio controller, consent manager, cookie service, push notifications manager, logging tree and
 * user account repository. The methods share no state and need no call order. Each one overwrites
 * exactly one field and returns, so the value passed last is the one the application keeps.
 */
package app.di2;

import be.galtavia.RtbfApplication;
import be.galtavia.useraccount.UserAccountRepository;
import app.player.MediaSessionController;
import app.navigation3.SessionController;
import app.analytics.GemiusAnalytics;
import config.ConfigProvider;
import app.consent2.PreferencesNavigator;
import app.ui2.CookieService;
import userpreferences.ThemeStyleSource;
import androidx.core.os.LocaleListCompat;
import feature.flags.OnePlusXTracker;
import pushmanager.PushNotificationsManager;
import tracker.TrackerClient;

/**
 * Holds no state of its own: every method is static and writes straight into the application
 * instance passed as its first argument, so that instance must exist before any setter runs.
 */
public final class RtbfApplicationInjector {
    /**
     * Each setter assigns without a null check, so a null argument leaves the field null and a
     * second call replaces the first value.
     */
    public static void injectConfigProvider(RtbfApplication rtbfApplication, MediaSessionController mediaSessionController) {
        rtbfApplication.audioController = mediaSessionController;
    }

    public static void injectNetworkClient(RtbfApplication rtbfApplication, SessionController sessionController) {
        rtbfApplication.chartbeatHelper = sessionController;
    }

    public static void injectRemoteConfig(RtbfApplication rtbfApplication, GemiusAnalytics gemiusAnalytics) {
        rtbfApplication.cimTracker = gemiusAnalytics;
    }

    public static void injectImageLoader(RtbfApplication rtbfApplication, ConfigProvider configurationProvider) {
        rtbfApplication.configurationProvider = configurationProvider;
    }

    public static void injectSessionManager(RtbfApplication rtbfApplication, PreferencesNavigator preferencesNavigator) {
        rtbfApplication.consentManager = preferencesNavigator;
    }

    public static void injectDatabase(RtbfApplication rtbfApplication, CookieService cookieService) {
        rtbfApplication.cookieService = cookieService;
    }

    /**
     * getUserPreferencesThemeStyleUseCase is a field despite its get prefix, so this is a plain
     * field write, not a call.
     */
    public static void injectPreferences(RtbfApplication rtbfApplication, ThemeStyleSource themeStyleSource) {
        rtbfApplication.getUserPreferencesThemeStyleUseCase = themeStyleSource;
    }

    public static void injectRetrofit(RtbfApplication rtbfApplication, LocaleListCompat localeList) {
        rtbfApplication.localeList = localeList;
    }

    public static void injectTracker(RtbfApplication rtbfApplication, OnePlusXTracker onePlusXTracker) {
        rtbfApplication.onePlusXTracker = onePlusXTracker;
    }

    public static void injectAuthenticator(RtbfApplication rtbfApplication, PushNotificationsManager pushNotificationsManager) {
        rtbfApplication.pushNotificationsManager = pushNotificationsManager;
    }

    /**
     * Stores the Timber.Tree value as it is, in rtbfTree.
     */
    public static void injectNavigation(RtbfApplication rtbfApplication, timber.log.Timber.Tree rtbfTree) {
        rtbfApplication.rtbfTree= rtbfTree;
    }

    public static void injectLocalization(RtbfApplication rtbfApplication, TrackerClient trackerClient) {
        rtbfApplication.trackerClient = trackerClient;
    }

    /**
     * Stores the reference itself; no copy is made here.
     */
    public static void injectUserAccountRepository(RtbfApplication rtbfApplication, UserAccountRepository userAccountRepository) {
        rtbfApplication.userAccountRepository = userAccountRepository;
    }
}
