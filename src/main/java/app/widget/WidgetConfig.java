/*
 * Exposes layout counts, width flags and display texts for widget rendering; ResourceWidgetConfig
 * fills them from Android resources.
 */
package app.widget;

public interface WidgetConfig {
    int auvioMediaSpanSize();

    int pageSpanCount();

    int firstWidgetPosition();

    int horizontalCardPrefetchCount();

    /**
     * Returns a resource id, not a count; horizontalCardPrefetchCount() gives the resolved value.
     */
    int horizontalCardPrefetchResId();

    int verticalArticleSpanSize();

    boolean isExtraLargeWidth();

    boolean isLargeWidth();

    CharSequence liveRadiosTitle();

    CharSequence newsFeedTitle();

    CharSequence recommendedArticlesButtonText();

    CharSequence recommendedArticlesTitle();

    CharSequence showAllPartnersText();

    CharSequence showAllPodcastsText();

    CharSequence showAllText();

    CharSequence tvLiveShowAllText();

    CharSequence tvLiveWidgetTitle();
}
