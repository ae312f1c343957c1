/*
 * Implements WidgetConfig by reading integers, booleans and texts from Android resources once, in
 * the constructor, and returning the stored values from its accessors. Because nothing is read
 * again, an instance reflects the resources of the Context it was built with, and a configuration
 * change that selects other resource values needs a new instance. The Context is used only during
 * construction and is not kept.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;

import app.di2.CountResources;
import app.di2.StringIds;
import app.di2.WidthResources;

public final class ResourceWidgetConfig implements WidgetConfig {
    /**
     * The fields are public and final, so callers can read them directly or through the interface
     * methods and get the same value either way.
     */
    public final int pageSpanCount;
    public final int dispatchArticleSpanSize;
    public final int horizontalCardPrefetchCount;
    /**
     * Unlike horizontalCardPrefetchCount, this holds the resource id itself, not the integer the
     * id resolves to.
     */
    public final int horizontalCardPrefetchResId;
    public final int verticalArticleSpanSize;
    public final CharSequence showAllText;
    public final CharSequence showAllPartnersText;
    public final CharSequence newsFeedTitle;
    public final CharSequence showAllPodcastsText;
    public final CharSequence hotTopicsTitle;
    public final CharSequence liveRadiosTitle;
    public final int auvioMediaSpanSize;
    /**
     * The width flags come from boolean resources, so they follow the resource qualifiers that
     * match the Context's configuration at construction time.
     */
    public final boolean isLargeWidth;
    public final boolean isExtraLargeWidth;
    public final int firstWidgetPosition;
    public final CharSequence tvLiveWidgetTitle;
    public final CharSequence tvLiveShowAllText;
    public final CharSequence recommendedArticlesTitle;
    public final CharSequence recommendedArticlesButtonText;

    public ResourceWidgetConfig(Context context) {
        // getInteger, getBoolean and getText throw Resources.NotFoundException for an id with no
        // value, so construction fails as a whole and never leaves a field unset.
        Resources mResources = context.getResources();
        pageSpanCount = mResources.getInteger(CountResources.page_span_count);
        dispatchArticleSpanSize = mResources.getInteger(CountResources.dispatch_article_span_size);
        horizontalCardPrefetchCount = mResources.getInteger(CountResources.horizontal_card_prefetch_count);
        // The id constant is stored without a lookup, so horizontalCardPrefetchResId() returns the
        // id while horizontalCardPrefetchCount() returns its resolved value.
        horizontalCardPrefetchResId = CountResources.horizontal_card_prefetch_count;
        verticalArticleSpanSize = mResources.getInteger(CountResources.vertical_article_span_size);
        // getText returns the resource's styled text with any spans kept, and the CharSequence
        // fields hold it as such.
        showAllText = context.getText(StringIds.show_all);
        showAllPartnersText = context.getText(StringIds.show_all_partners);
        // The news-feed title comes from a different StringIds class than the other texts, so it
        // is named in full to avoid clashing with the imported StringIds.
        newsFeedTitle = context.getText(be.galtavia.newsfeed.StringIds.news_feed_title);
        showAllPodcastsText = context.getText(StringIds.show_all_podcasts);
        hotTopicsTitle = context.getText(StringIds.hot_topics_widget_default_title);
        liveRadiosTitle = context.getText(StringIds.live_radios);
        auvioMediaSpanSize = mResources.getInteger(CountResources.auvio_media_span_size);
        isLargeWidth = mResources.getBoolean(WidthResources.is_large_width);
        isExtraLargeWidth = mResources.getBoolean(WidthResources.is_extra_large_width);
        firstWidgetPosition = mResources.getInteger(CountResources.first_widget_position);
        tvLiveWidgetTitle = context.getText(StringIds.tv_live_widget_title);
        tvLiveShowAllText = context.getText(StringIds.tv_live_show_all_text);
        recommendedArticlesTitle = context.getText(StringIds.recommended_articles_widget_title);
        recommendedArticlesButtonText = context.getText(StringIds.recommended_articles_widget_button);
    }

    /**
     * The accessors only return what the constructor stored; none of them reads resources again.
     */
    @Override
    public int pageSpanCount() {
        return pageSpanCount;
    }

    @Override
    public int horizontalCardPrefetchCount() {
        return horizontalCardPrefetchCount;
    }

    @Override
    public int horizontalCardPrefetchResId() {
        return horizontalCardPrefetchResId;
    }

    @Override
    public int verticalArticleSpanSize() {
        return verticalArticleSpanSize;
    }

    @Override
    public CharSequence showAllText() {
        return showAllText;
    }

    @Override
    public CharSequence showAllPartnersText() {
        return showAllPartnersText;
    }

    @Override
    public CharSequence newsFeedTitle() {
        return newsFeedTitle;
    }

    @Override
    public CharSequence showAllPodcastsText() {
        return showAllPodcastsText;
    }

    @Override
    public CharSequence liveRadiosTitle() {
        return liveRadiosTitle;
    }

    @Override
    public int auvioMediaSpanSize() {
        return auvioMediaSpanSize;
    }

    @Override
    public boolean isLargeWidth() {
        return isLargeWidth;
    }

    @Override
    public boolean isExtraLargeWidth() {
        return isExtraLargeWidth;
    }

    @Override
    public int firstWidgetPosition() {
        return firstWidgetPosition;
    }

    @Override
    public CharSequence tvLiveWidgetTitle() {
        return tvLiveWidgetTitle;
    }

    @Override
    public CharSequence tvLiveShowAllText() {
        return tvLiveShowAllText;
    }

    @Override
    public CharSequence recommendedArticlesTitle() {
        return recommendedArticlesTitle;
    }

    @Override
    public CharSequence recommendedArticlesButtonText() {
        return recommendedArticlesButtonText;
    }

}
