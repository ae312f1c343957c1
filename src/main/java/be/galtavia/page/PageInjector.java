package be.galtavia.page;

import advertising.AdLoaderListener;
import advertising.TargetingKeywordsProvider;

import androidx.annotation.NonNull;

import app.deeplink.NavigationCommands;
import app.navigation3.SessionController;
import app.widget.NavigationWidgetMapper;
import app.widget.WidgetRenderer;
import app.widgets.Widget;

import tracker.TrackerClient;

/**
 * Each method assigns exactly one PageFragment field; names follow neither the field nor the
 * argument type, so check the body before rewiring.
 */
public final class PageInjector {
    /**
     * Injects the ad loader listener into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param adLoaderListener the advertising loader.
     */
    public static void injectRepository(@NonNull PageFragment instance,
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
    public static void injectViewModel(@NonNull PageFragment instance,
                                       @NonNull SessionController chartbeatHelper) {
        // The SessionController is stored in the chartbeatHelper field.
        instance.chartbeatHelper = chartbeatHelper;
    }

    /**
     * Injects the navigation widget mapper into the feature fragment.
     *
     * @param instance        the page fragment.
     * @param navigationWidgetToItemsConverter the converter.
     */
    public static void injectLoader(@NonNull PageFragment instance,
            @NonNull NavigationWidgetMapper navigationWidgetToItemsConverter) {
        // Sets navigationWidgetToItemsConverter, a field separate from widgetToItemsConverter,
        // which injectPageFlow sets.
        instance.navigationWidgetToItemsConverter = navigationWidgetToItemsConverter;

    }

    /**
     * Injects the navigation command into the feature fragment.
     *
     * @param instance          the feature fragment.
     * @param navigationCommands the navigation command.
     */
    public static void injectSettings(@NonNull PageFragment instance,
            @NonNull NavigationCommands navigationCommands) {
        // Sets navigationCommands; this fragment has no Navigator field among these setters.
        instance.navigationCommands = navigationCommands;
    }

    /**
     * Injects the targeting keywords provider into the feature fragment.
     *
     * @param instance             the feature fragment.
     * @param targetingKeywordsProvider the provider.
     */
    public static void injectEvents(@NonNull PageFragment instance,
            @NonNull TargetingKeywordsProvider targetingKeywordsProvider) {
        // Stored as given; the fragment holds this provider in targetingKeywordsProvider.
        instance.targetingKeywordsProvider = targetingKeywordsProvider;
    }

    /**
     * Injects the tracker client into the feature fragment.
     *
     * @param instance the feature fragment.
     * @param presenter the tracker client.
     */
    public static void injectTracker(@NonNull PageFragment instance,
                                     @NonNull TrackerClient presenter) {
        // The TrackerClient is stored in the field named presenter.
        instance.presenter = presenter;
    }

    /**
     * Injects the view model factory into the feature fragment.
     *
     * @param instance           the feature fragment.
     * @param viewModelFactory the property view model factory.
     */
    public static void injectComponentState(@NonNull PageFragment instance,
                                            @NonNull PageViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Injects the converter into the feature fragment.
     *
     * @param instance             the feature fragment.
     * @param widgetToItemsConverter the converter.
     */
    public static void injectPageFlow(@NonNull PageFragment instance,
                                      @NonNull WidgetRenderer<Widget> widgetToItemsConverter) {
        instance.widgetToItemsConverter = widgetToItemsConverter;
    }
}
