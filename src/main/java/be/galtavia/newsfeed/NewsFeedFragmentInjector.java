package be.galtavia.newsfeed;

import advertising.AdLoaderListener;
import androidx.annotation.NonNull;
import be.galtavia.navigation.Navigator;
import app.deeplink.NavigationCommands;
import app.navigation3.SessionController;
import tracker.TrackerClient;

/**
 * Each method assigns exactly one NewsFeedFragment field; the method name does not tell which one,
 * so check the body before rewiring.
 */
public final class NewsFeedFragmentInjector {
    /**
     * Injects the ad loader listener into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param adLoaderListener the advertising loader.
     */
    public static void injectRepository(@NonNull NewsFeedFragment instance,
            @NonNull AdLoaderListener adLoaderListener) {
        // The AdLoaderListener is stored in adLoaderListener, despite the method's name.
        instance.adLoaderListener = adLoaderListener;
    }

    /**
     * Injects the session controller into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param chartbeatHelper the session controller.
     */
    public static void injectViewModel(@NonNull NewsFeedFragment instance,
                                       @NonNull SessionController chartbeatHelper) {
        // The SessionController is stored in the chartbeatHelper field.
        instance.chartbeatHelper = chartbeatHelper;
    }

    /**
     * Injects the navigation command into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param navigator the navigation command.
     */
    public static void injectSettings(@NonNull NewsFeedFragment instance,
            @NonNull NavigationCommands navigator) {
        // Sets navigator, which holds NavigationCommands; the Navigator goes to appNavigator
        // instead.
        instance.navigator = navigator;
    }

    /**
     * Injects the navigator into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param appNavigator      the navigator.
     */
    public static void injectNavigator(@NonNull NewsFeedFragment instance,
            @NonNull Navigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    /**
     * Injects the tracker client into the feature fragment.
     *
     * @param instance the feature fragment.
     */
    public static void injectTracker(@NonNull NewsFeedFragment instance,
                                     @NonNull TrackerClient trackerClient) {
        instance.trackerClient = trackerClient;
    }
}
